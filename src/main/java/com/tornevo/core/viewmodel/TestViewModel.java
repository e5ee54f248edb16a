package com.tornevo.core.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonArray;
import com.tornevo.core.activity.TestActivity;

import network.ApiClient;

/** A test's sections, loaded from the back end. */
public class TestViewModel extends ViewModel {
    public final MutableLiveData<JsonArray> sections = new MutableLiveData<>();

    /** Loads the sections, then hides the activity's progress. */
    public void fetchTestSection(TestActivity activity) {
        ApiClient.getInstance().getApi().getTestSections().enqueue(new CustomDoubtsViewModel.Answer<JsonArray>(list -> {
            activity.progressDialog.dismiss();
            sections.setValue(list);
        }));
    }
}
