package com.tornevo.core.model;

/** A current-affairs post of the blog. */
public class CaModel {
    private String id;
    private String title;
    private String date;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
