package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.SliderModel;

import java.util.List;

import callback.ViewCallback;
import listener.HomeContentListener;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardViewModel extends ViewModel {
    private List<SliderModel> sliderData;

    /**
     * Loads the slider banners, then calls listener.setupSlider(). Banners already loaded are
     * handed over at once unless refresh is set.
     */
    public void fetchSliderData(HomeContentListener listener, boolean refresh) {
        if (sliderData != null && !refresh) {
            listener.setupSlider();
            return;
        }
        ApiClient.getInstance().getApi().getSliders().enqueue(new Callback<List<SliderModel>>() {
            @Override
            public void onResponse(Call<List<SliderModel>> call, Response<List<SliderModel>> response) {
                if (response.isSuccessful()) {
                    sliderData = response.body();
                }
                listener.setupSlider();
            }

            @Override
            public void onFailure(Call<List<SliderModel>> call, Throwable t) {
                listener.setupSlider();
            }
        });
    }

    public List<SliderModel> getSliderData() {
        return sliderData;
    }

    /** Records that a course was looked at without being bought (itemType 1: a course). */
    public void postDemoLeads(String courseId, String itemType, String leadType) {
        JsonObject lead = new JsonObject();
        lead.addProperty("course_id", courseId);
        lead.addProperty("item_type", itemType);
        lead.addProperty("lead_type", leadType);
        ApiClient.getInstance().getApi().postDemoLead(lead).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /** Loads the course's offers, then hands them (null when they could not be had) to the callback. */
    public void getFeaturedDiscountsByCourseId(ViewCallback callback, String courseId, Boolean folderCourse) {
        ApiClient.getInstance().getApi().getFeaturedDiscounts(courseId).enqueue(new Callback<List<FeaturedDiscountDataModel>>() {
            @Override
            public void onResponse(Call<List<FeaturedDiscountDataModel>> call, Response<List<FeaturedDiscountDataModel>> response) {
                callback.showFeaturedDiscounts(response.body());
            }

            @Override
            public void onFailure(Call<List<FeaturedDiscountDataModel>> call, Throwable t) {
                callback.showFeaturedDiscounts(null);
            }
        });
    }
}
