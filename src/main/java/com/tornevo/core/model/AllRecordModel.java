package com.tornevo.core.model;

/** A recorded video. */
public class AllRecordModel {
    private String id;
    private String title;

    public String getTitle() {
        return title;
    }
}
