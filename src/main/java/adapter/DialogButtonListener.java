package adapter;

import android.app.Dialog;
import android.view.View;

import app.home.CourseDetailFragment4;
import app.home.QuizFragment;

/**
 * Kind 12: the end-of-time dialog's button closes it and submits the attempt. Kind 0: skip on the
 * new-look course's study material or book sheet (screen and sheet in either order) closes it and
 * pays without.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final QuizFragment host;
    public final Dialog dialog;
    public final int kind;
    private final CourseDetailFragment4 course;

    public DialogButtonListener(QuizFragment host, Dialog dialog, int kind) {
        this.host = host;
        this.dialog = dialog;
        this.kind = kind;
        this.course = null;
    }

    public DialogButtonListener(Object first, Object second) {
        this.host = null;
        this.dialog = (Dialog) (first instanceof Dialog ? first : second);
        this.course = (CourseDetailFragment4) (first instanceof Dialog ? second : first);
        this.kind = 0;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (kind == 0) {
            course.launchCoursePayment();
            return;
        }
        host.mainViewModel.submitQuiz(host.quizId, host.liveViewModel.getAnswers(), host);
    }
}
