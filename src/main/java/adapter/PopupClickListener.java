package adapter;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tornevo.core.model.PopUpModel;

import app.home.QuizFragment;
import app.home.QuizOverviewFragment;
import utils.AppUtils;

/**
 * Popup actions by kind: 11 asks whether to report the quiz question on screen (icon = arg);
 * 13 opens the link of the quiz result's popup (arg) and closes it.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object arg;
    public final int kind;

    public PopupClickListener(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 11:
                QuizFragment quiz = (QuizFragment) owner;
                new AlertDialog.Builder(quiz.getContext()).setIcon((Drawable) arg).setTitle("Report question")
                        .setMessage("Report this question as wrong or unclear?")
                        .setPositiveButton("Report", (dialog, which) -> quiz.mainViewModel.reportQuestion(quiz.quizId, quiz.currentQuestion.getId()))
                        .setNegativeButton("Cancel", null).show();
                break;
            case 13:
                QuizOverviewFragment overview = (QuizOverviewFragment) owner;
                overview.dismissDialog();
                AppUtils.openLink(((PopUpModel) arg).getLink(), overview.context);
                break;
        }
    }
}
