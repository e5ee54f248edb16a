package com.tornevo.core.model;

import java.util.Objects;

/** A product of the store; two items are the same product when their ids are. */
public class ProductDataItem {
    private String id;
    private String title;
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProductDataItem && Objects.equals(id, ((ProductDataItem) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
