package com.tornevo.core.model;

import java.io.Serializable;

/** An item offered with a course at checkout, at its discount price. */
public class CourseUpSellModel implements Serializable {
    private String id;
    private String title;
    private String discountPrice;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }
}
