package com.tornevo.core.model;

/** A market row the back end sends: what is quoted, its price and its change. */
public class QuoteModel {
    private String name;
    private String price;
    private String change;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getChange() {
        return change;
    }
}
