/*
 * Sends video requests through a small helper, answer, that turns each Retrofit outcome into one
 * value for a consumer: the body, or null on failure. Results go back through the callbacks and
 * listeners passed in. The only state written is the selected video, stored as JSON in the app's
 * preferences.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AllRecordModel;

import java.util.List;
import java.util.function.Consumer;

import listener.ContentListener;
import listener.HlsCallback;
import listener.VideoDetailsCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/** A recorded video: the one selected, its details, its stream links and its views. */
public class VideoRecordViewModel extends ViewModel {
    /**
     * The consumer runs once per request; an error status reaches it as a null body, the same as a
     * network failure.
     */
    private static <T> Callback<T> answer(Consumer<T> consumer) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                consumer.accept(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                consumer.accept(null);
            }
        };
    }

    /** Kept as SELECTED_RECORD_VIDEO, where the player (StreamingActivity) reads it. */
    public void setSelectedRecordVideo(AllRecordModel video) {
        AppUtils.getPrefs(Appx.getInstance()).edit().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(video)).apply();
    }

    public void getVideoDetailsById(VideoDetailsCallback callback, String subscriptionId, String videoId,
                                    String videoTitle, String token) {
        // Only the first details entry is passed on; a null or empty list gives null.
        ApiClient.getInstance().getApi().getVideoDetails(subscriptionId, videoId, token).enqueue(answer(
                details -> callback.onVideoDetails(details == null || details.isEmpty() ? null : details.get(0))));
    }

    public void getHlsLinks(String videoUrl, HlsCallback callback, ContentListener listener) {
        // callback runs before listener, and both run even when links is null.
        ApiClient.getInstance().getApi().getHlsLinks(videoUrl).enqueue(answer((List<JsonObject> links) -> {
            callback.onHlsLinks(links);
            listener.onDataLoaded();
        }));
    }

    /** Counts one view of the recorded class. */
    public void updateVideoViews(ContentListener listener, String recordId, int courseId) {
        JsonObject view = new JsonObject();
        view.addProperty("record_id", recordId);
        view.addProperty("course_id", courseId);
        // The listener is told the load finished whatever the post returned.
        ApiClient.getInstance().getApi().postVideoView(view).enqueue(answer(posted -> listener.onDataLoaded()));
    }
}
