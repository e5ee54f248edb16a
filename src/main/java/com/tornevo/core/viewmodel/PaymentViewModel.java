package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;

import java.util.List;

import config.AppConfig;
import listener.CouponView;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The payment in progress: the coupon discount applied to it. */
public class PaymentViewModel extends ViewModel {
    private DiscountModel discountModel;

    public void resetDiscountModel() {
        discountModel = null;
    }

    /** Whether the payment sheet offers a coupon (setting DISCOUNT). */
    public boolean isDiscountEnabled() {
        return AppConfig.isDiscountEnabled();
    }

    /** Asks the back end for the coupon on the course; the view gets the discount, or null when none. */
    public void discount(CouponView view, DiscountRequestModel request) {
        view.showProgress();
        ApiClient.getInstance().getApi().getCoupons(request.couponCode, request.courseId).enqueue(new Callback<List<DiscountModel>>() {
            @Override
            public void onResponse(Call<List<DiscountModel>> call, Response<List<DiscountModel>> response) {
                List<DiscountModel> found = response.body();
                discountModel = found == null || found.isEmpty() ? null : found.get(0);
                view.showCouponResult(discountModel);
            }

            @Override
            public void onFailure(Call<List<DiscountModel>> call, Throwable t) {
                view.showCouponResult(null);
            }
        });
    }
}
