/*
 * Fetches the counselling sessions asynchronously through the shared ApiClient and reports the
 * list, or null, to a CounsellingListener.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.CounsellingDataModel;

import java.util.List;

import listener.CounsellingListener;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CounsellingViewModel extends ViewModel {
    /** Loads the counselling sessions, then hands them (null when they could not be had) to the listener. */
    public void getCounsellingSessions(CounsellingListener listener) {
        // enqueue returns at once and runs the request in the background; on Android, Retrofit
        // delivers these callbacks on the main thread.
        ApiClient.getInstance().getApi().getCounsellingSessions().enqueue(new Callback<List<CounsellingDataModel>>() {
            @Override
            public void onResponse(Call<List<CounsellingDataModel>> call, Response<List<CounsellingDataModel>> response) {
                // Every HTTP response arrives here, error codes included, and for those body() is
                // null, so the listener also receives null then.
                listener.onCounsellingLoaded(response.body());
            }

            @Override
            public void onFailure(Call<List<CounsellingDataModel>> call, Throwable t) {
                listener.onCounsellingLoaded(null);
            }
        });
    }
}
