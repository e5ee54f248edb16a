package com.tornevo.core.model;

/** What a learner says of the app, and their name. */
public class TestimonialsDataModel {
    private String name;
    private String message;

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
