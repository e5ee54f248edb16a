/*
 * Fetches the posts on each call and passes the result straight to FeedListener.onFeedsLoaded;
 * nothing is kept between calls.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.FeedDataModel;

import java.util.List;

import listener.FeedListener;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedViewModel extends ViewModel {
    /** Loads the posts, then hands them (null when they could not be had) to the listener. */
    public void getFeeds(FeedListener listener) {
        ApiClient.getInstance().getApi().getFeeds().enqueue(new Callback<List<FeedDataModel>>() {
            @Override
            public void onResponse(Call<List<FeedDataModel>> call, Response<List<FeedDataModel>> response) {
                // Success is not checked: an error status gives a null body, so the listener gets
                // null for it just as for a failed call.
                listener.onFeedsLoaded(response.body());
            }

            @Override
            public void onFailure(Call<List<FeedDataModel>> call, Throwable t) {
                listener.onFeedsLoaded(null);
            }
        });
    }
}
