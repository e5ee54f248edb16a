package com.tornevo.core.model;

/** A banner of the home slider. */
public class SliderModel {
    private String image;

    public String getImage() {
        return image;
    }
}
