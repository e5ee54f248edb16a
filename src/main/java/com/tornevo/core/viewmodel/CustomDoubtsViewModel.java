package com.tornevo.core.viewmodel;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AddDoubtModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;

import java.util.List;

import listener.DoubtsActionListener;
import listener.DoubtsDataListener;
import network.ApiClient;
import network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/** The doubts: listed, asked, deleted, and the exams and teachers a doubt can name. */
public class CustomDoubtsViewModel extends ViewModel {
    /** The recorded video that StreamingActivity plays, kept in the app's preferences. */
    public static final String SELECTED_RECORD_VIDEO = "SELECTED_RECORD_VIDEO";

    private static ApiService api() {
        return ApiClient.getInstance().getApi();
    }

    /** "-1" stands for all. */
    private static String filter(String value) {
        return "-1".equals(value) ? null : value;
    }

    public void getDoubtList(DoubtsDataListener listener, String userId, String courseId) {
        api().getDoubts(filter(userId), filter(courseId)).enqueue(new Answer<>(listener::showDoubts));
    }

    public void getDoubtExams(DoubtsDataListener listener) {
        api().getDoubtExams().enqueue(new Answer<List<DoubtExamDataModel>>(listener::showExams));
    }

    public void getTeachers(DoubtsDataListener listener, int courseId) {
        api().getTeachers(filter(String.valueOf(courseId))).enqueue(new Answer<List<TeacherModel>>(listener::showTeachers));
    }

    public void addNewDoubt(DoubtsActionListener listener, AddDoubtModel doubt, boolean anonymous) {
        api().addDoubt(doubt, anonymous).enqueue(new Answer<DoubtListDataModel>(added -> listener.clearForm()));
    }

    public void removeDoubt(DoubtsDataListener listener, String doubtId) {
        api().deleteDoubt(doubtId).enqueue(new Answer<JsonArray>(
                gone -> listener.onDoubtDeleted(gone == null || gone.size() == 0)));
    }

    /** Uploads the audio file at path (a Uri), then submits the doubt with its address. */
    public void uploadAudio(DoubtsActionListener listener, String path) {
        ImageHelperViewModel.upload(Uri.parse(path), null).enqueue(new Answer<JsonObject>(
                file -> listener.submitDoubt("", file == null ? "" : file.get("name").getAsString())));
    }

    public void setSelectedRecordVideo(AllRecordModel model) {
        AppUtils.getPrefs(Appx.getInstance()).edit().putString(SELECTED_RECORD_VIDEO, new Gson().toJson(model)).apply();
    }

    /** Hands the answer's body on, or null when there is none. */
    static final class Answer<T> implements Callback<T> {
        private final java.util.function.Consumer<T> then;

        Answer(java.util.function.Consumer<T> then) {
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
