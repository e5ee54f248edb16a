package com.tornevo.core.model;

/** A quiz as the back end lists it: its exam name, its time in seconds and its display flags ("1" is on). */
public class QuizTitleModel {
    private String id;
    private String exam;
    private String showSolutions;
    private String time;
    private String showInstantSolution;
    private String showExplanation;
    private String marks;

    public String getId() {
        return id;
    }

    public String getExam() {
        return exam;
    }

    public String getShowSolutions() {
        return showSolutions;
    }

    public String getTime() {
        return time;
    }

    public String getShowInstantSolution() {
        return showInstantSolution;
    }

    public String getShowExplanation() {
        return showExplanation;
    }

    public String getMarks() {
        return marks;
    }

    @Override
    public String toString() {
        return exam;
    }
}
