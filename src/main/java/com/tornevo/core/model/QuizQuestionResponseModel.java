package com.tornevo.core.model;

/** The user's answer to one question: the question's id and the option picked ("1".."5"). */
public class QuizQuestionResponseModel {
    private final String qid;
    private final String option;

    public QuizQuestionResponseModel(String qid, String option) {
        this.qid = qid;
        this.option = option;
    }

    public String getQid() {
        return qid;
    }

    public String getOption() {
        return option;
    }
}
