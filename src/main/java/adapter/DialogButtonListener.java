package adapter;

import android.app.Dialog;
import android.view.View;

import app.home.QuizFragment;

/** Kind 12: the end-of-time dialog's button closes it and submits the attempt. */
public final class DialogButtonListener implements View.OnClickListener {
    public final QuizFragment host;
    public final Dialog dialog;
    public final int kind;

    public DialogButtonListener(QuizFragment host, Dialog dialog, int kind) {
        this.host = host;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        host.mainViewModel.submitQuiz(host.quizId, host.liveViewModel.getAnswers(), host);
    }
}
