package com.tornevo.core.model;

/** An offer shown on a course: its coupon code and what it gives. */
public class FeaturedDiscountDataModel {
    private String couponCode;
    private String title;

    public String getCouponCode() {
        return couponCode;
    }

    public String getTitle() {
        return title;
    }
}
