package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtListDataModel;

import java.util.ArrayList;
import java.util.List;

import listener.DoubtsListener;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/** The doubts: listed and removed through the back end; the video chosen to play. */
public class CustomDoubtsViewModel extends ViewModel {

    /** The doubts of a user and a course, "-1" for any; an empty list when none loads. */
    public void getDoubtList(DoubtsListener listener, String userId, String courseId) {
        ApiClient.getInstance().getApi().getDoubts(any(userId), any(courseId)).enqueue(new Callback<List<DoubtListDataModel>>() {
            @Override
            public void onResponse(Call<List<DoubtListDataModel>> call, Response<List<DoubtListDataModel>> response) {
                List<DoubtListDataModel> doubts = response.body();
                listener.showDoubts(response.isSuccessful() && doubts != null ? doubts : new ArrayList<>());
            }

            @Override
            public void onFailure(Call<List<DoubtListDataModel>> call, Throwable t) {
                listener.showDoubts(new ArrayList<>());
            }
        });
    }

    private static String any(String id) {
        return "-1".equals(id) ? null : id;
    }

    public void removeDoubt(DoubtsListener listener, String doubtId) {
        ApiClient.getInstance().getApi().removeDoubt(doubtId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                listener.onDoubtDeleted(response.isSuccessful());
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                listener.onDoubtDeleted(false);
            }
        });
    }

    /** Kept in the preferences as SELECTED_RECORD_VIDEO, where the player reads it. */
    public void setSelectedRecordVideo(AllRecordModel video) {
        AppUtils.getPrefs(Appx.getInstance()).edit().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(video)).apply();
    }
}
