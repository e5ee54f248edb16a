/*
 * Fetches a course's links of one type and shows either the list or a no-data state on the given
 * view.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.TelegramModel;

import java.util.List;

import listener.TelegramView;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TelegramViewModel extends ViewModel {
    /** The course's links of the given type: the list, or no data when there are none. */
    public void fetch(TelegramView view, String courseId, String type) {
        ApiClient.getInstance().getApi().getTelegramLinks(courseId, type).enqueue(new Callback<List<TelegramModel>>() {
            @Override
            public void onResponse(Call<List<TelegramModel>> call, Response<List<TelegramModel>> response) {
                List<TelegramModel> links = response.body();
                // An empty list, a missing body and an error status all end in showNoData, as a
                // failed request does, so the view never receives an empty list.
                if (response.isSuccessful() && links != null && !links.isEmpty()) {
                    view.showTelegramList(links);
                } else {
                    view.showNoData();
                }
            }

            @Override
            public void onFailure(Call<List<TelegramModel>> call, Throwable t) {
                view.showNoData();
            }
        });
    }
}
