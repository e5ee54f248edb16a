/*
 * Holds a recorded video's title, URL, string id and int course id behind getters; no code here
 * assigns them.
 */
package com.tornevo.core.model;

/** A recorded video attached to a doubt. */
public class AllRecordModel {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    private String id;
    private int course_id;

    public String getId() {
        return id;
    }

    public int getCourseId() {
        return course_id;
    }
}
