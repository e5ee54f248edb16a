package app.home;

import android.view.View;

/**
 * Quiz buttons. Action 0 shows the next question, action 1 removes the answer to the question on
 * screen, and any other action shows its solution.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final QuizFragment host;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // There is no bounds check: currentIndex + 1 must be below questions.size().
                host.onQuestionSelected(host.questions.get(host.currentIndex + 1), host.currentIndex + 1);
                break;
            case 1:
                // Drops the stored answer first, then shows the question again, unanswered.
                host.liveViewModel.removeAttempt(host.currentQuestion);
                host.bindQuestion(host.currentQuestion);
                break;
            default:
                host.binding.solutionLayout.setVisibility(View.VISIBLE);
        }
    }

    public NavigationClickListener(QuizFragment host, int action) {
        this.action = action;
        this.host = host;
    }
}
