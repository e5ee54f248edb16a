/*
 * Fetches recent recorded classes through the shared API client and hands the list to a
 * RecordListener. The call is queued, so the result arrives later in a callback rather than as a
 * return value.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.AllRecordModel;

import java.util.List;

import listener.RecordListener;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The recorded classes. */
public class RecordedViewModel extends ViewModel {
    /** Loads the recent classes of the course (-1: of all), then hands them to the listener. */
    public void getRecentClasses(RecordListener listener, int courseId) {
        // Any negative course id, not only -1, sends null in place of an id.
        ApiClient.getInstance().getApi().getRecentVideos(courseId < 0 ? null : courseId).enqueue(new Callback<List<AllRecordModel>>() {
            @Override
            public void onResponse(Call<List<AllRecordModel>> call, Response<List<AllRecordModel>> response) {
                listener.showRecentVideos(response.body());
            }

            @Override
            public void onFailure(Call<List<AllRecordModel>> call, Throwable t) {
                // A failed request reports null, as a reply without a body does, so the listener
                // must read null as no data.
                listener.showRecentVideos(null);
            }
        });
    }
}
