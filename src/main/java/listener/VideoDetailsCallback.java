package listener;

import com.google.gson.JsonObject;

/** Takes a video's details, null when the back end has none. */
public interface VideoDetailsCallback {
    void onVideoDetails(JsonObject details);
}
