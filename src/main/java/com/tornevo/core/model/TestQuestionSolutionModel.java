package com.tornevo.core.model;

/** The solution of a test question, under the question's id. */
public class TestQuestionSolutionModel {
    private String id;

    public String getId() {
        return id;
    }
}
