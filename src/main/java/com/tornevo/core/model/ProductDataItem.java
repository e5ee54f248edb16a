/*
 * Holds a store product's id, title, prices, status and image as strings. Equality and hashing use
 * only id, so two items with the same id match in sets, maps and list lookups even when their
 * other fields differ.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.Objects;

/** A product of the store; two items are the same product when their ids are. */
public class ProductDataItem implements Serializable {
    private String id;
    private String title;
    private String price;
    private String status;
    private String image;
    private String mrp;
    private String priceKicker;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    @Override
    public boolean equals(Object other) {
        // Two items whose ids are both null count as equal, because Objects.equals treats two
        // nulls as equal.
        return other instanceof ProductDataItem && Objects.equals(id, ((ProductDataItem) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
