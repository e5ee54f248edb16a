package app.home;

import android.view.View;

/**
 * Quiz buttons. Action 0 shows the next question, action 1 retries the quiz, and any other action
 * shows the solutions.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final QuizFragment host;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // There is no bounds check: currentIndex + 1 must be below questions.size().
                host.showQuestion(host.questions.get(host.currentIndex + 1), host.currentIndex + 1);
                break;
            case 1:
                // Retry drops the stored attempt first, then resets the answers and reloads the
                // quiz.
                host.quizViewModel.removeAttempt(host.quiz);
                host.resetQuestions(host.questions);
                host.binding.resultLayout.setVisibility(View.GONE);
                host.loadQuiz(host.quiz);
                break;
            default:
                host.binding.solutionLayout.setVisibility(View.VISIBLE);
                host.binding.resultLayout.setVisibility(View.GONE);
        }
    }

    public NavigationClickListener(QuizFragment host, int action) {
        this.action = action;
        this.host = host;
    }
}
