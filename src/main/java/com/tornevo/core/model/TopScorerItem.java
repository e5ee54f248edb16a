package com.tornevo.core.model;

/** One user's score in a quiz, as posted to and listed by the back end. */
public class TopScorerItem {
    private final String quizId;
    private final String userId;
    private final String name;
    private final int score;
    private final int total;

    public TopScorerItem(String quizId, String userId, String name, int score, int total) {
        this.quizId = quizId;
        this.userId = userId;
        this.name = name;
        this.score = score;
        this.total = total;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    @Override
    public String toString() {
        return name + ": " + score + "/" + total;
    }
}
