package com.tornevo.core.model;

import java.util.List;

/** A submitted attempt: the quiz, the user and the answers, as the back end keeps it. */
public class QuizSolutionModel {
    private final String quizId;
    private final String userId;
    private final List<QuizQuestionResponseModel> answers;

    public QuizSolutionModel(String quizId, String userId, List<QuizQuestionResponseModel> answers) {
        this.quizId = quizId;
        this.userId = userId;
        this.answers = answers;
    }

    public List<QuizQuestionResponseModel> getAnswers() {
        return answers;
    }
}
