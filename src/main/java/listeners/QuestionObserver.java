/*
 * Follows the quiz's current question and shows each one on the host screen.
 */
package listeners;

import androidx.lifecycle.Observer;

import com.tornevo.core.model.QuizQuestionsModel;

import app.home.QuizFragment;

/** Kind 4: the quiz screen shows each question the attempt moves to. */
public final class QuestionObserver implements Observer<QuizQuestionsModel> {
    public final QuizFragment host;
    public final int kind;

    public QuestionObserver(QuizFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onChanged(QuizQuestionsModel question) {
        // Saved before binding, so the host's field already holds the question being drawn.
        host.currentQuestion = question;
        // Called for every change, including a repeat of the same question.
        host.bindQuestion(question);
    }
}
