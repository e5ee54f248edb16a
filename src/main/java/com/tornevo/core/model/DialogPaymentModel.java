/*
 * Packs everything the payment sheet needs for one purchase into public final fields, each set
 * once by the constructor. These cover the item's identity and type, its display text, price
 * strings, payment and book choices, upsells, the coupon and its DiscountModel answer, a renewal
 * flag, a custom order, an address and a price plan. There are no setters, so a changed choice
 * means building a new instance.
 */
package com.tornevo.core.model;

import android.util.ArrayMap;

/** What the payment sheet charges for. */
public class DialogPaymentModel {
    public final String courseId;
    public final PurchaseType type;
    public final String name;
    public final String thumbnail;
    public final String amount;
    public final String priceWithoutGst;
    public final String mrp;
    public final String priceKicker;
    public final int paymentType;
    public final int bookSelected;
    public final String testSeriesId;
    /**
     * final fixes only the reference; the ArrayMap itself can still be changed through it.
     */
    public final ArrayMap<String, String> upSells;
    public final String couponCode;
    public final DiscountModel discount;
    public final boolean renewal;
    /**
     * customOrder and address are typed Object, so readers must cast them to whatever type the
     * caller stored.
     */
    public final Object customOrder;
    public final Object address;
    public final String pricePlanId;

    public DialogPaymentModel(String courseId, PurchaseType type, String name, String thumbnail, String amount,
                              String priceWithoutGst, String mrp, String priceKicker, int paymentType,
                              int bookSelected, String testSeriesId, ArrayMap<String, String> upSells,
                              String couponCode, DiscountModel discount, boolean renewal, Object customOrder,
                              Object address, String pricePlanId) {
        this.courseId = courseId;
        this.type = type;
        this.name = name;
        this.thumbnail = thumbnail;
        this.amount = amount;
        this.priceWithoutGst = priceWithoutGst;
        this.mrp = mrp;
        this.priceKicker = priceKicker;
        this.paymentType = paymentType;
        this.bookSelected = bookSelected;
        this.testSeriesId = testSeriesId;
        this.upSells = upSells;
        this.couponCode = couponCode;
        this.discount = discount;
        this.renewal = renewal;
        this.customOrder = customOrder;
        this.address = address;
        this.pricePlanId = pricePlanId;
    }
}
