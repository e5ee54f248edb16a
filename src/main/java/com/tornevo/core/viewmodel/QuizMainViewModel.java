/*
 * Wraps the quiz back-end calls, each through the nested Answer callback, which turns an error
 * status or a failed call into a null body so each handler needs one null check. Submitting builds
 * the attempt with the session's user id. Ranking posts the score at most once per ViewModel,
 * guarded by scoreStored, then fetches every score of the quiz and counts the higher ones. A new
 * UserSession is made on each use, so the stored user is read at call time.
 */
package com.tornevo.core.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.tornevo.core.Appx;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.TopScorerItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import callbacks.QuizListener;
import listeners.QuizResultListener;
import logging.Logger;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.UserSession;

/** A quiz's back end: its questions, the attempt, the scores (rank, top scorers) and popups. */
public class QuizMainViewModel extends ViewModel {
    /**
     * Cap on the top-scorer list; with fewer scores than this, all of them are shown.
     */
    private static final int TOP_SCORERS = 10;

    /** Questions of the quiz from startIndex on, to listener.loadQuestions. */
    public void getQuizQuestions(int startIndex, int quizId, QuizListener listener) {
        ApiClient.getInstance().getApi().getQuizQuestions(quizId, startIndex).enqueue(new Answer<List<QuizQuestionsModel>>() {
            @Override
            void onAnswer(List<QuizQuestionsModel> questions) {
                // On an error or failure the listener is not called at all, so the screen gets no
                // questions and no error.
                if (questions != null) {
                    listener.loadQuestions(questions);
                }
            }
        });
    }

    /** Stores the attempt; listener.submitSolution gets it back, or null when it was not stored. */
    public void submitQuiz(int quizId, List<QuizQuestionResponseModel> answers, QuizListener listener) {
        // The quiz id goes as a string, and the user id comes from the session, not from a
        // parameter.
        QuizSolutionModel attempt = new QuizSolutionModel(String.valueOf(quizId), session().getUserId(), answers);
        ApiClient.getInstance().getApi().submitQuiz(attempt).enqueue(new Answer<QuizSolutionModel>() {
            @Override
            void onAnswer(QuizSolutionModel solution) {
                // Null, on error or failure, is passed through for the listener to handle.
                listener.submitSolution(solution);
            }
        });
    }

    /** Whether this result's score is stored: one row an attempt, however often its result is shown. */
    private boolean scoreStored;

    /** Stores the score once, then ranks it among the quiz's scores: one more than the higher ones. */
    public void getQuizRank(int quizId, String userId, int score, int totalMarks, QuizResultListener listener) {
        listener.setRankLoading(true);
        // Once the score is stored, later calls skip the post and only fetch the rank again.
        if (scoreStored) {
            showRank(quizId, score, listener);
            return;
        }
        // The row takes the userId parameter but the session's user name.
        TopScorerItem mine = new TopScorerItem(String.valueOf(quizId), userId, session().getUserName(), score, totalMarks);
        ApiClient.getInstance().getApi().postQuizScore(mine).enqueue(new Answer<TopScorerItem>() {
            @Override
            void onAnswer(TopScorerItem stored) {
                // Only a stored score sets the flag, so a failed post is tried again on the next
                // call; the rank is fetched either way.
                scoreStored = stored != null;
                showRank(quizId, score, listener);
            }
        });
    }

    private static void showRank(int quizId, int score, QuizResultListener listener) {
        ApiClient.getInstance().getApi().getQuizScores(quizId).enqueue(new Answer<List<TopScorerItem>>() {
            @Override
            void onAnswer(List<TopScorerItem> scores) {
                // The loading state is cleared before the null check, so it ends even when the
                // scores fail to load, and then no rank is shown.
                listener.setRankLoading(false);
                if (scores != null) {
                    // Rank is one plus the count of strictly higher scores: with scores 90, 80, 80
                    // and 70 and an own score of 80, one is higher, so the rank is 2; equal scores
                    // share a rank.
                    listener.showRank(1 + (int) scores.stream().filter(other -> other.getScore() > score).count());
                }
            }
        });
    }

    public void getPopups(QuizResultListener listener) {
        ApiClient.getInstance().getApi().getPopups().enqueue(new Answer<ArrayList<PopUpModel>>() {
            @Override
            void onAnswer(ArrayList<PopUpModel> popups) {
                // The list is passed on even when null, after an error or failure.
                listener.showPopup(popups);
            }
        });
    }

    /** The quiz's highest scores, best first. */
    public void getTopScorers(int quizId, QuizResultListener listener) {
        ApiClient.getInstance().getApi().getQuizScores(quizId).enqueue(new Answer<List<TopScorerItem>>() {
            @Override
            void onAnswer(List<TopScorerItem> scores) {
                if (scores != null) {
                    // Sorts the fetched list in place, highest score first.
                    scores.sort(Comparator.comparingInt(TopScorerItem::getScore).reversed());
                    // With 25 scores the first 10 are sent, with 4 all 4; the sublist is copied
                    // because subList is only a view of the sorted list.
                    listener.showTopScorers(new ArrayList<>(scores.subList(0, Math.min(TOP_SCORERS, scores.size()))));
                }
            }
        });
    }

    /** Sends a report on a question and says whether it was received. */
    public void reportQuestion(int quizId, String questionId) {
        JsonObject report = new JsonObject();
        report.addProperty("quizId", quizId);
        report.addProperty("qid", questionId);
        report.addProperty("userId", session().getUserId());
        ApiClient.getInstance().getApi().reportQuestion(report).enqueue(new Answer<JsonObject>() {
            @Override
            void onAnswer(JsonObject received) {
                // A null answer, from an error status or a failed call, shows the failure message.
                Toast.makeText(Appx.getInstance(), received != null ? "Question reported" : "Could not report the question", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static UserSession session() {
        // A new session object on each call reads whichever user is stored at that moment.
        return new UserSession(Appx.getInstance());
    }

    /** A call's body, or null when the back end did not answer it. */
    private abstract static class Answer<T> implements Callback<T> {
        /**
         * Gets the body, or null when the status was an error or the call failed.
         */
        abstract void onAnswer(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // An error status gives null even if a body could be read, so handlers never see an
            // error body.
            onAnswer(response.isSuccessful() ? response.body() : null);
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Only failed calls are logged; an error status reaches onAnswer as null with no log
            // entry.
            Logger.log("Quiz call failed: " + t);
            onAnswer(null);
        }
    }
}
