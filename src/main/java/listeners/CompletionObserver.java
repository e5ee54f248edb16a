/*
 * Watches a quiz's completion flag and, when it turns true, submits the host's quiz id and current
 * answers through the main view model.
 */
package listeners;

import androidx.lifecycle.Observer;

import app.home.QuizFragment;

/** Kind 3: a complete attempt is submitted. */
public final class CompletionObserver implements Observer<Boolean> {
    public final QuizFragment host;
    public final int kind;

    public CompletionObserver(QuizFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean complete) {
        // Boolean.TRUE.equals skips both false and null, so only a true value submits.
        if (Boolean.TRUE.equals(complete)) {
            // Reads the answers at the moment of the change and passes the host as the callback.
            host.mainViewModel.submitQuiz(host.quizId, host.liveViewModel.getAnswers(), host);
        }
    }
}
