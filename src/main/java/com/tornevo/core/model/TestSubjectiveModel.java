package com.tornevo.core.model;

/** A subjective test: its question paper is a file to download. */
public class TestSubjectiveModel {
    private String title;
    private String file;

    public String getTitle() {
        return title;
    }

    public String getFile() {
        return file;
    }
}
