package app.home;

import android.view.View;

import com.tornevo.core.youtube.YTubePlayerView;

/** Work posted for later; kind 7 hides a player's overlay again. */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((YTubePlayerView) target).overlayView.setVisibility(View.GONE);
        }
    }
}
