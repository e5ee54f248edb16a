package listeners;

import android.view.View;

/** Long presses on a formula do nothing (no text selection). */
public final class MathLongClick implements View.OnLongClickListener {
    public static final MathLongClick INSTANCE = new MathLongClick();

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
