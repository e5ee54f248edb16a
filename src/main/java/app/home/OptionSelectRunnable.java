package app.home;

/**
 * Kind 0: keeps the picked option as the answer; with next and submit hidden the quiz moves on to
 * the next question, otherwise the strip and the controls show the answer.
 */
public final class OptionSelectRunnable implements Runnable {
    public final QuizFragment host;
    public final int option;
    public final int kind;

    public OptionSelectRunnable(QuizFragment host, int option, int kind) {
        this.host = host;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public void run() {
        host.liveViewModel.saveAnswer(host.currentQuestion, option);
        if (host.hideNavigation) {
            host.liveViewModel.loadNextQuestion(host.questions);
        } else {
            host.setupNavigation(host.questions);
        }
    }
}
