package com.tornevo.core.model;

/** A custom order offered by the app: its title and the page where it is placed. */
public class CustomOrderModel {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
