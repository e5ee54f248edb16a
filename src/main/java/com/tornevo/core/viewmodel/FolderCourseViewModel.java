package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.model.CourseModel;

import utils.AppUtils;

public class FolderCourseViewModel extends ViewModel {
    /** The folder course a screen opened, kept in the app's preferences for the screen it starts. */
    public void setSelectedCourse(CourseModel course) {
        AppUtils.getPrefs(Appx.getInstance()).edit().putString("SELECTED_FOLDER_COURSE", new Gson().toJson(course)).apply();
    }
}
