package com.tornevo.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** One attempt at a quiz: the question on screen, the answers given, and whether it is complete. */
public class QuizLiveViewModel extends ViewModel {
    public int startIndex;
    /** The position of the question on screen; -1 before the first. */
    public int currentQuestion = -1;
    public final HashMap<AttemptType, List<QuizQuestionsModel>> attemptResponses = new HashMap<>();
    private final MutableLiveData<QuizQuestionsModel> question = new MutableLiveData<>();
    private final MutableLiveData<Boolean> quizComplete = new MutableLiveData<>(false);
    private final List<QuizQuestionResponseModel> answers = new ArrayList<>();
    private List<QuizQuestionsModel> questions = new ArrayList<>();

    /** A fresh attempt from the first question, with no answers. */
    public void init() {
        startIndex = 0;
        currentQuestion = -1;
        answers.clear();
        quizComplete.setValue(false);
    }

    public LiveData<QuizQuestionsModel> getCurrentQuestion() {
        return question;
    }

    public LiveData<Boolean> isQuizComplete() {
        return quizComplete;
    }

    public List<QuizQuestionResponseModel> getAnswers() {
        return answers;
    }

    /** Shows the question after the current one; after the last one the quiz is complete. */
    public void loadNextQuestion(List<QuizQuestionsModel> questions) {
        this.questions = questions;
        if (currentQuestion + 1 < questions.size()) {
            setCurrentQuestion(questions.get(currentQuestion + 1), currentQuestion + 1);
        } else {
            quizComplete.setValue(true);
        }
    }

    public void setCurrentQuestion(QuizQuestionsModel question, int position) {
        currentQuestion = position;
        this.question.setValue(question);
    }

    /** Keeps option as the answer to question, in place of an earlier answer. */
    public void saveAnswer(QuizQuestionsModel question, int option) {
        removeAttempt(question);
        answers.add(new QuizQuestionResponseModel(question.getId(), String.valueOf(option)));
    }

    public void removeAttempt(QuizQuestionsModel question) {
        answers.removeIf(answer -> answer.getQid().equals(question.getId()));
    }

    /** Sorts the questions answered in the stored attempt into correct and wrong ones. */
    public void processSolutionResponse(QuizSolutionModel solution) {
        attemptResponses.put(AttemptType.correct, new ArrayList<>());
        attemptResponses.put(AttemptType.wrong, new ArrayList<>());
        for (QuizQuestionResponseModel answer : solution.getAnswers()) {
            for (QuizQuestionsModel question : questions) {
                if (question.getId().equals(answer.getQid())) {
                    AttemptType type = question.getAnswer().equals(answer.getOption()) ? AttemptType.correct : AttemptType.wrong;
                    attemptResponses.get(type).add(question);
                }
            }
        }
    }
}
