/*
 * Holds one quiz question as delivered: its id, text and optional image, five text options each
 * with an optional image, the correct option number and its score. Every value is read through a
 * plain getter.
 */
package com.tornevo.core.model;

/** A quiz question: its text and image, five options with optional images, the answer ("1".."5"). */
public class QuizQuestionsModel {
    private String id;
    private String question;
    private String questionImage;
    /**
     * Defaults to an empty string, so getSolutionText returns "" rather than null when nothing
     * assigns the field.
     */
    private String solutionText = "";
    private String option1, option2, option3, option4, option5;
    private String optionImage1, optionImage2, optionImage3, optionImage4, optionImage5;
    /**
     * The answer is the option number as text; for example "3" names option3 and optionImage3, so
     * compare it with the picked option as a string.
     */
    private String answer;
    /**
     * correctScore is also text and must be parsed before it is added to a total.
     */
    private String correctScore;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public String getSolutionText() {
        return solutionText;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption5() {
        return option5;
    }

    public String getOptionImage1() {
        return optionImage1;
    }

    public String getOptionImage2() {
        return optionImage2;
    }

    public String getOptionImage3() {
        return optionImage3;
    }

    public String getOptionImage4() {
        return optionImage4;
    }

    public String getOptionImage5() {
        return optionImage5;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCorrectScore() {
        return correctScore;
    }
}
