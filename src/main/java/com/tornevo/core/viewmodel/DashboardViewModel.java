/*
 * Fetches home-screen content from the back end and hands each result to a listener or callback,
 * always asynchronously on the Retrofit callback. Only the slider banners are held in memory, in
 * sliderData, and the listener reads them back through getSliderData once setupSlider fires.
 * Testimonials are also written to the preferences, so getCachedTestimonials can return the last
 * successful load. Offers are saved to a NotificationStore before the first one is handed over.
 * Most failures are silent: the listener is simply not called.
 */
package com.tornevo.core.viewmodel;

import com.tornevo.core.model.AppCategoryDataModel;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.TestimonialsDataModel;

import java.util.List;

import adapter.MarketingNotificationAdapter;
import config.AppConfig;
import config.NotificationStore;
import listener.HomeContentListener;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;
import com.google.gson.JsonObject;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import listener.ViewCallback;

public class DashboardViewModel extends ViewModel {
    /**
     * Null until a successful response sets it; an error response or failed call leaves the
     * earlier value, and a successful response with no body sets it to null.
     */
    private List<SliderModel> sliderData;

    /**
     * Loads the slider banners, then calls listener.setupSlider(). Banners already loaded are
     * handed over at once unless refresh is set.
     */
    public void fetchSliderData(HomeContentListener listener, boolean refresh) {
        // With banners in hand and refresh false, no request is made; a null sliderData, never
        // loaded or loaded as null, always triggers a fetch.
        if (sliderData != null && !refresh) {
            listener.setupSlider();
            return;
        }
        ApiClient.getInstance().getApi().getSliders().enqueue(new Callback<List<SliderModel>>() {
            @Override
            public void onResponse(Call<List<SliderModel>> call, Response<List<SliderModel>> response) {
                // Only a successful response replaces the banners; an error status keeps the
                // earlier list, which may still be null.
                if (response.isSuccessful()) {
                    sliderData = response.body();
                }
                // setupSlider runs on every outcome, so the listener must read getSliderData and
                // cope with null or stale banners.
                listener.setupSlider();
            }

            @Override
            public void onFailure(Call<List<SliderModel>> call, Throwable t) {
                // A failed call still calls setupSlider, with whatever banners were kept before.
                listener.setupSlider();
            }
        });
    }

    public List<SliderModel> getSliderData() {
        return sliderData;
    }

    /** The settings' social links. */
    public List<SocialLinksModel> getSocialLinks() {
        return AppConfig.getSocialLinks();
    }

    /** The testimonials loaded last time, kept in the preferences as TESTIMONIALS. */
    public List<TestimonialsDataModel> getCachedTestimonials() {
        // Returns null before anything is stored, since Gson gives null for a null string; the
        // TypeToken subclass keeps the List element type that a plain class literal would lose.
        return new Gson().fromJson(AppUtils.getPrefs(Appx.getInstance()).getString("TESTIMONIALS", null),
                new TypeToken<List<TestimonialsDataModel>>() {
                }.getType());
    }

    /** Loads the testimonials, keeps them for the next start, then hands them to the listener. */
    public void getTestimonials(HomeContentListener listener) {
        ApiClient.getInstance().getApi().getTestimonials().enqueue(new Callback<List<TestimonialsDataModel>>() {
            @Override
            public void onResponse(Call<List<TestimonialsDataModel>> call, Response<List<TestimonialsDataModel>> response) {
                // The cache write and the listener call both need a successful response with a
                // body; otherwise the stored copy stays as it was and the listener is never
                // called.
                if (response.isSuccessful() && response.body() != null) {
                    AppUtils.getPrefs(Appx.getInstance()).edit().putString("TESTIMONIALS", new Gson().toJson(response.body())).apply();
                    listener.showTestimonials(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<TestimonialsDataModel>> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the offers into the NotificationStore, then hands the listener the first one, the one
     * now shown to the user.
     */
    public void fetchMarketingNotifications(MarketingNotificationAdapter.NotificationListener listener) {
        ApiClient.getInstance().getApi().getMarketingNotifications().enqueue(new Callback<List<MarketingNotification>>() {
            @Override
            public void onResponse(Call<List<MarketingNotification>> call, Response<List<MarketingNotification>> response) {
                // An error status is folded into null, so one check covers it, a missing body and
                // an empty list.
                List<MarketingNotification> offers = response.isSuccessful() ? response.body() : null;
                if (offers != null && !offers.isEmpty()) {
                    // The whole list is saved before only its first entry is shown.
                    new NotificationStore(Appx.getInstance()).save(offers);
                    listener.showMarketingNotifications(offers.get(0));
                }
            }

            @Override
            public void onFailure(Call<List<MarketingNotification>> call, Throwable t) {
            }
        });
    }

    /** Records that a course was looked at without being bought (itemType 1: a course). */
    public void postDemoLeads(String courseId, String itemType, String leadType) {
        // The result is ignored whether the back end stores the lead or not; nothing is reported
        // to the caller.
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
                // Success is not checked: Retrofit gives a null body for an error status, so the
                // callback gets null there just as on a failed call.
                callback.showFeaturedDiscounts(response.body());
            }

            @Override
            public void onFailure(Call<List<FeaturedDiscountDataModel>> call, Throwable t) {
                callback.showFeaturedDiscounts(null);
            }
        });
    }

    /** Loads the app's categories, then hands them to listener.showAppCategories. */
    public void getAppCategories(HomeContentListener listener) {
        ApiClient.getInstance().getApi().getAppCategories().enqueue(new Callback<List<AppCategoryDataModel>>() {
            @Override
            public void onResponse(Call<List<AppCategoryDataModel>> call, Response<List<AppCategoryDataModel>> response) {
                // The body goes on unchecked, so an error status gives the listener null, while a
                // failed call gives it nothing at all.
                listener.showAppCategories(response.body());
            }

            @Override
            public void onFailure(Call<List<AppCategoryDataModel>> call, Throwable t) {
            }
        });
    }
}
