package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.model.CourseModel;

import utils.AppUtils;

/** The folder course a home screen opened, kept in the app's preferences for the screen that shows it. */
public class FolderCourseViewModel extends ViewModel {
    private static final String SELECTED_FOLDER_COURSE = "SELECTED_FOLDER_COURSE";

    public void setSelectedCourse(CourseModel course) {
        AppUtils.getPrefs(Appx.getInstance()).edit().putString(SELECTED_FOLDER_COURSE, new Gson().toJson(course)).apply();
    }

    public CourseModel getSelectedCourse() {
        return new Gson().fromJson(AppUtils.getPrefs(Appx.getInstance()).getString(SELECTED_FOLDER_COURSE, null), CourseModel.class);
    }
}
