package listener;

import com.google.gson.JsonObject;

import java.util.List;

/** Takes a video's stream links. */
public interface HlsCallback {
    void onHlsLinks(List<JsonObject> links);
}
