package handlers;

import android.view.View;

public final class LongClickHandlers {
    private LongClickHandlers() {
    }

    /** Consumes a long press on a web page, so that no text selection or link menu opens. */
    public static final View.OnLongClickListener WEB_VIEW_LONG_CLICK = v -> true;
}
