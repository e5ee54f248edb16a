package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.SliderModel;

import java.util.List;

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
}
