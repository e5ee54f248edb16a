package com.tornevo.core.model;

/** One of the app's categories shown on the home screen. */
public class AppCategoryDataModel {
    private String title;

    public String getTitle() {
        return title;
    }
}
