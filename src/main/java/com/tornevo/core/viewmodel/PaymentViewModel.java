package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.DiscountModel;

/** The payment in progress: the coupon discount applied to it. */
public class PaymentViewModel extends ViewModel {
    private DiscountModel discountModel;

    public void resetDiscountModel() {
        discountModel = null;
    }
}
