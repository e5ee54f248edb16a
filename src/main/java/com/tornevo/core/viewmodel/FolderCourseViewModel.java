/*
 * Loads folder course lists through one paging helper, load, which turns a page number into the
 * two paging values of the request and hands the body, or null, to a consumer. Each public loader
 * picks the featured flag or a filter from AppConfig, and the listener method that receives the
 * result. Only the featured list is kept in memory. The opened course is stored as JSON in the
 * preferences by setSelectedCourse and read back by getSelectedCourse.
 */
package com.tornevo.core.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.model.CourseModel;

import java.util.List;
import java.util.function.Consumer;

import config.AppConfig;
import listener.FolderListener;
import listeners.FolderCourseListener;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/** The folder courses of the home screens, and the folder course a screen opened. */
public class FolderCourseViewModel extends ViewModel {
    /** Kept in the app's preferences, where the opened folder course screens read it. */
    private static final String SELECTED = "SELECTED_FOLDER_COURSE";
    /**
     * Page size: the request gets page * PAGE and PAGE, so page 2 sends 20 and 10.
     */
    private static final int PAGE = 10;
    /**
     * Null until the first answer; replaced by every later answer.
     */
    private List<CourseModel> featured;

    /**
     * The body is handed on without a success check, so an error status reaches the consumer as
     * null, like a failed call.
     */
    private static void load(String featured, String filter, int page, Consumer<List<CourseModel>> answer) {
        ApiClient.getInstance().getApi().getFolderCourses(featured, filter, page * PAGE, PAGE)
                .enqueue(new Callback<List<CourseModel>>() {
                    @Override
                    public void onResponse(Call<List<CourseModel>> call, Response<List<CourseModel>> response) {
                        answer.accept(response.body());
                    }

                    @Override
                    public void onFailure(Call<List<CourseModel>> call, Throwable t) {
                        answer.accept(null);
                    }
                });
    }

    /** Loads the featured folder courses, keeps them, then hands them to listener.showFeaturedCourses. */
    public void getFeaturedFolderCourses(FolderListener listener) {
        load("1", null, 0, courses -> {
            // Overwritten even with null, so a failed reload clears the list that
            // getFeaturedFolderCourses returns.
            featured = courses;
            listener.showFeaturedCourses(courses);
        });
    }

    /** The featured folder courses loaded last, or null. */
    public List<CourseModel> getFeaturedFolderCourses() {
        return featured;
    }

    /** Loads the folder courses, then hands them to listener.showFolderCourseList. */
    public void getFolderCourses(FolderCourseListener listener) {
        // Always the first page, with no featured flag and no filter.
        load(null, null, 0, listener::showFolderCourseList);
    }

    public void getFolderFilterOneCourses(FolderCourseListener listener, int page) {
        // The layout flag is read when the answer arrives, not when the request is sent.
        load(null, AppConfig.getFolderFilterOne(), page, courses -> listener.showFolderFilterOne(courses, AppConfig.isNewFolderLayout()));
    }

    public void getFolderFilterTwoCourses(FolderCourseListener listener, int page) {
        load(null, AppConfig.getFolderFilterTwo(), page, courses -> listener.showFolderFilterTwo(courses, AppConfig.isNewFolderLayout()));
    }

    public void getFolderFilterThreeCourses(FolderCourseListener listener, int page) {
        load(null, AppConfig.getFolderFilterThree(), page, courses -> listener.showFolderFilterThree(courses, AppConfig.isNewFolderLayout()));
    }

    private static SharedPreferences prefs() {
        return AppUtils.getPrefs(Appx.getInstance());
    }

    public void setSelectedCourse(CourseModel course) {
        prefs().edit().putString(SELECTED, new Gson().toJson(course)).apply();
    }

    public CourseModel getSelectedCourse() {
        // Null when nothing has been stored; since the value lives in the preferences, any
        // instance reads what the last setSelectedCourse call stored.
        return new Gson().fromJson(prefs().getString(SELECTED, null), CourseModel.class);
    }
}
