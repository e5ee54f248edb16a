package app.home;

import android.view.View;

/** An option of the quiz screen picked: kind 0 its button, kind 1 its text. */
public final class OptionClickListener implements View.OnClickListener {
    public final QuizFragment host;
    public final int option;
    public final int kind;

    public OptionClickListener(QuizFragment host, int option, int kind) {
        this.host = host;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        host.onOptionSelected(option);
    }
}
