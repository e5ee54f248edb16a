package com.tornevo.core.model;

import java.io.Serializable;

/** A category of the app's courses, shown on the home screen and handed to the screens that show its courses. */
public class AppCategoryDataModel implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
