package com.tornevo.core.model;

/** The back end's answer to a coupon. */
public class DiscountModel {
    private String couponMessage;

    public String getCouponMessage() {
        return couponMessage;
    }
}
