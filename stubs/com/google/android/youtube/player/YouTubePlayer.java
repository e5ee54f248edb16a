package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's player (not served by a registry): a plain player
 * that keeps the video it was given and whether it plays. It plays nothing.
 */
public interface YouTubePlayer {
    void cueVideo(String videoId);

    void play();

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    /** What hands a player out: the player fragment. */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** Told of the player's state changes; the stand-in has none to tell. */
    interface PlayerStateChangeListener {
    }
}
