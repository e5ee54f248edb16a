package com.tornevo.core.viewmodel;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AddDoubtModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import listener.DoubtsActionListener;
import listener.DoubtsListener;
import network.ApiClient;
import network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * The doubts: listed, asked and removed through the back end, the exams and teachers a doubt can
 * name, and the video chosen to play.
 */
public class CustomDoubtsViewModel extends ViewModel {

    private static ApiService api() {
        return ApiClient.getInstance().getApi();
    }

    /** The doubts of a user and a course, "-1" for any; an empty list when none loads. */
    public void getDoubtList(DoubtsListener listener, String userId, String courseId) {
        api().getDoubts(any(userId), any(courseId)).enqueue(new Answer<List<DoubtListDataModel>>(
                doubts -> listener.showDoubts(doubts != null ? doubts : new ArrayList<>())));
    }

    private static String any(String id) {
        return "-1".equals(id) ? null : id;
    }

    /** onDoubtDeleted gets true when the back end did not remove it. */
    public void removeDoubt(DoubtsListener listener, String doubtId) {
        api().removeDoubt(doubtId).enqueue(new Answer<JsonElement>(removed -> listener.onDoubtDeleted(removed == null)));
    }

    /** Kept in the preferences as SELECTED_RECORD_VIDEO, where the player reads it. */
    public void setSelectedRecordVideo(AllRecordModel video) {
        AppUtils.getPrefs(Appx.getInstance()).edit().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(video)).apply();
    }

    public void getDoubtExams(DoubtsListener listener) {
        api().getDoubtExams().enqueue(new Answer<List<DoubtExamDataModel>>(listener::onDoubtExamsLoaded));
    }

    public void getTeachers(DoubtsListener listener, int courseId) {
        api().getTeachers(any(String.valueOf(courseId))).enqueue(new Answer<List<TeacherModel>>(listener::onTeachersLoaded));
    }

    public void addNewDoubt(DoubtsListener listener, AddDoubtModel doubt, boolean anonymous) {
        api().addDoubt(doubt, anonymous).enqueue(new Answer<DoubtListDataModel>(added -> listener.onDoubtsRefreshed()));
    }

    /** Uploads the audio file at path (a Uri), then submits the doubt with its name. */
    public void uploadAudio(DoubtsActionListener listener, String path) {
        ImageHelperViewModel.upload(Uri.parse(path), null).enqueue(new Answer<JsonObject>(
                file -> listener.submitDoubt("", file == null ? "" : file.get("name").getAsString())));
    }

    /** Hands the answer's body on, or null when there is none. */
    static final class Answer<T> implements Callback<T> {
        private final Consumer<T> then;

        Answer(Consumer<T> then) {
            this.then = then;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            then.accept(response.isSuccessful() ? response.body() : null);
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            then.accept(null);
        }
    }
}
