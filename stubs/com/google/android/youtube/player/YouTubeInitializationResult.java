package com.google.android.youtube.player;

/** Stand-in for the YouTube Android Player API's initialisation result. */
public enum YouTubeInitializationResult {
    SUCCESS
}
