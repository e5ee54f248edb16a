/*
 * Fetches a course's teachers and passes them to a ViewCallback; a missing body or a failed call
 * becomes an empty list, so showFaculties never gets null.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.FacultyDataModel;

import java.util.ArrayList;
import java.util.List;

import listener.ViewCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultyViewModel extends ViewModel {
    /** Loads the course's teachers, then hands them (none when they could not be had) to the callback. */
    public void getFaculties(String courseId, boolean folderCourse, ViewCallback callback, boolean refresh) {
        ApiClient.getInstance().getApi().getFaculties(courseId).enqueue(new Callback<List<FacultyDataModel>>() {
            @Override
            public void onResponse(Call<List<FacultyDataModel>> call, Response<List<FacultyDataModel>> response) {
                // Success is not checked; an error status has a null body in Retrofit and so also
                // ends as an empty list.
                callback.showFaculties(response.body() == null ? new ArrayList<>() : response.body());
            }

            @Override
            public void onFailure(Call<List<FacultyDataModel>> call, Throwable t) {
                callback.showFaculties(new ArrayList<>());
            }
        });
    }
}
