package com.tornevo.core.model;

/** A popup offer shown on the quiz result: title, image and the link it opens. */
public class PopUpModel {
    private String title;
    private String imageLink;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getLink() {
        return link;
    }
}
