package app.home;

import com.google.android.youtube.player.YouTubePlayer;

/** Listens to a demo video's player for the listener or screen that set it up. */
public final class PlayerStateListener implements YouTubePlayer.PlayerStateChangeListener {
    public final Object owner;

    public PlayerStateListener(Object owner) {
        this.owner = owner;
    }
}
