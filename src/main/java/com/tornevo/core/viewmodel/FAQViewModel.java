/*
 * Fetches a course's questions and answers and passes them to a ViewCallback, turning a missing
 * body or a failed call into an empty list, so showFaqs never gets null.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.FAQDataModel;

import java.util.ArrayList;
import java.util.List;

import listener.ViewCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQViewModel extends ViewModel {
    /** Loads the course's questions and answers, then hands them (none when they could not be had) to the callback. */
    public void getFAQs(String courseId, boolean folderCourse, ViewCallback callback, boolean refresh) {
        ApiClient.getInstance().getApi().getFaqs(courseId).enqueue(new Callback<List<FAQDataModel>>() {
            @Override
            public void onResponse(Call<List<FAQDataModel>> call, Response<List<FAQDataModel>> response) {
                // An error status leaves the body null in Retrofit, so it too ends as an empty
                // list.
                callback.showFaqs(response.body() == null ? new ArrayList<>() : response.body());
            }

            @Override
            public void onFailure(Call<List<FAQDataModel>> call, Throwable t) {
                callback.showFaqs(new ArrayList<>());
            }
        });
    }
}
