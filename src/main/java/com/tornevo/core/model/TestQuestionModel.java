/*
 * Carries only a question id, read through its one getter.
 */
package com.tornevo.core.model;

/** A test question. */
public class TestQuestionModel {
    private String questionId;

    public String getQuestionId() {
        return questionId;
    }
}
