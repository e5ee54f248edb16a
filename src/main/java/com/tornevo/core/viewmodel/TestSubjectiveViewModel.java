package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.model.TestSubjectiveModel;

import utils.AppUtils;

public class TestSubjectiveViewModel extends ViewModel {
    /** The subjective test chosen on the test list, kept as JSON in the app's preferences. */
    public TestSubjectiveModel getSelectedTestSubjective() {
        String selected = AppUtils.getPrefs(Appx.getInstance()).getString("SELECTED_TEST_SUBJECTIVE", null);
        return new Gson().fromJson(selected, TestSubjectiveModel.class);
    }
}
