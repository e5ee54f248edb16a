package app.home;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

/** The play button over a YouTube demo video: plays it and hides itself. */
public final class PlayerClickListener implements View.OnClickListener {
    private final YouTubePlayer player;
    private final int kind;

    public PlayerClickListener(YouTubePlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        player.play();
        view.setVisibility(View.GONE);
    }
}
