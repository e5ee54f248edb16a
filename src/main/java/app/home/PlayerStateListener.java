package app.home;

import com.google.android.youtube.player.YouTubePlayer;

/** Listens to a demo video's player for the listener that set it up. */
public final class PlayerStateListener implements YouTubePlayer.PlayerStateChangeListener {
    public final YouTubePlayer.OnInitializedListener owner;

    public PlayerStateListener(YouTubePlayer.OnInitializedListener owner) {
        this.owner = owner;
    }
}
