/*
 * Packs the five form fields into one JSON object, posts it as a content request and reports the
 * outcome to the form as a toast. The toast text comes from the app's string resources; nothing is
 * returned and no state is kept.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.learn.sweety.R;
import com.tornevo.core.Appx;

import callbacks.RequestFormView;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestFormViewModel extends ViewModel {
    /** Sends a content request for the course; the form is told how it went. */
    public void sendRequest(RequestFormView view, String courseId, String exam, String subject, String topic,
                            String comment) {
        // The keys below are the names the request carries; a null argument is stored as JSON null
        // rather than dropped.
        JsonObject request = new JsonObject();
        request.addProperty("courseid", courseId);
        request.addProperty("exam", exam);
        request.addProperty("subject", subject);
        request.addProperty("topic", topic);
        request.addProperty("comment", comment);
        ApiClient.getInstance().getApi().sendContentRequest(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A reply with an error status still lands here, so success is told apart by
                // isSuccessful, not by which callback runs.
                view.showToast(Appx.getInstance().getString(
                        response.isSuccessful() ? R.string.request_sent : R.string.no_response_from_server));
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                view.showToast(Appx.getInstance().getString(R.string.server_not_responding));
            }
        });
    }
}
