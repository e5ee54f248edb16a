package com.tornevo.core.model;

/** A teacher of a course. */
public class FacultyDataModel {
    private String name;
    private String subject;

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }
}
