package com.tornevo.core.model;

/** An order the user asks for outside the course's plans: its title and the page where it is placed. */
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
