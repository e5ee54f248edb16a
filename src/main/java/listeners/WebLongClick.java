package listeners;

import android.view.View;

/** Long presses on a web solution do nothing (no text selection). */
public final class WebLongClick implements View.OnLongClickListener {
    public static final WebLongClick INSTANCE = new WebLongClick();

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
