package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseViewModel extends ViewModel {
    private List<CourseCategoryItem> categories;

    /** Loads the course categories from the back end and keeps them. */
    public void fetchCategories() {
        ApiClient.getInstance().getApi().getCategories().enqueue(new Callback<List<CourseCategoryItem>>() {
            @Override
            public void onResponse(Call<List<CourseCategoryItem>> call, Response<List<CourseCategoryItem>> response) {
                if (response.isSuccessful()) {
                    categories = response.body();
                }
            }

            @Override
            public void onFailure(Call<List<CourseCategoryItem>> call, Throwable t) {
            }
        });
    }
}
