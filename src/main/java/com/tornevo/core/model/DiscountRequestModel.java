package com.tornevo.core.model;

/** A coupon to check for an item: the code, the price plan, the item's type and its id. */
public class DiscountRequestModel {
    public final String couponCode;
    public final String pricePlanId;
    public final String itemType;
    public final String courseId;

    public DiscountRequestModel(String couponCode, String pricePlanId, String itemType, String courseId) {
        this.couponCode = couponCode;
        this.pricePlanId = pricePlanId;
        this.itemType = itemType;
        this.courseId = courseId;
    }
}
