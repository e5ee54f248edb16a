package com.tornevo.core.viewmodel;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.learn.sweety.R;
import com.tornevo.core.Appx;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.TeacherPaidCourseModel;

import java.util.List;

import listener.CourseDataCallback;
import listener.PaymentListener;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

public class CourseViewModel extends ViewModel {
    /** The course a screen opened, kept in the app's preferences for the screen that shows it. */
    private static final String SELECTED_COURSE = "SELECTED_COURSE";
    /** The Google Drive course and the teacher's course opened, kept the same way. */
    private static final String SELECTED_GD_COURSE = "SELECTED_GD_COURSE";
    private static final String SELECTED_TEACHER_COURSE = "SELECTED_TEACHER_COURSE";
    private List<CourseCategoryItem> categories;

    /** Loads the course categories from the back end and keeps them. */
    public void fetchCategories() {
        ApiClient.getInstance().getApi().getCategories().enqueue(new Callback<List<CourseCategoryItem>>() {
            @Override
            public void onResponse(Call<List<CourseCategoryItem>> call, Response<List<CourseCategoryItem>> response) {
                if (response.isSuccessful()) {
                    categories = response.body();
                }
            }

            @Override
            public void onFailure(Call<List<CourseCategoryItem>> call, Throwable t) {
            }
        });
    }

    private static SharedPreferences prefs() {
        return AppUtils.getPrefs(Appx.getInstance());
    }

    /** Called by the screen that opens a course, before it starts the screen that shows it. */
    public void setSelectedCourse(CourseModel course) {
        prefs().edit().putString(SELECTED_COURSE, new Gson().toJson(course)).apply();
    }

    /** Hands the selected course to callback.bindCourse at once. */
    public void getSelectedCourse(CourseDataCallback callback) {
        callback.bindCourse(new Gson().fromJson(prefs().getString(SELECTED_COURSE, null), CourseModel.class));
    }

    /** Sends a demo request for the number; once the back end has it, the OTP dialog opens. */
    public void requestDemo(PaymentListener listener, String courseId, String number) {
        JsonObject request = new JsonObject();
        request.addProperty("course_id", courseId);
        request.addProperty("number", number);
        ApiClient.getInstance().getApi().requestDemo(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    listener.showOtpDialog();
                } else {
                    listener.showToast(Appx.getInstance().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.showToast(Appx.getInstance().getString(R.string.something_went_wrong));
            }
        });
    }

    /** Checks the demo OTP with the back end: right closes the OTP dialog, wrong says so. */
    public void requestDemoVerification(PaymentListener listener, String courseId, String otp, ProgressDialog progress) {
        progress.show();
        ApiClient.getInstance().getApi().getDemoOtps(courseId, otp).enqueue(new Callback<List<JsonObject>>() {
            @Override
            public void onResponse(Call<List<JsonObject>> call, Response<List<JsonObject>> response) {
                progress.dismiss();
                if (response.body() != null && !response.body().isEmpty()) {
                    listener.dismissOtpDialog();
                    listener.showMessage(Appx.getInstance().getString(R.string.demo_verified));
                } else {
                    listener.showToast(Appx.getInstance().getString(R.string.invalid_otp));
                }
            }

            @Override
            public void onFailure(Call<List<JsonObject>> call, Throwable t) {
                progress.dismiss();
                listener.showToast(Appx.getInstance().getString(R.string.something_went_wrong));
            }
        });
    }

    /** Hands the selected Google Drive course to the view at once; with none chosen, nothing is shown. */
    public void getSelectedGDCourse(listener.CouponView view) {
        String course = prefs().getString(SELECTED_GD_COURSE, null);
        if (course != null) {
            view.showCourse(new Gson().fromJson(course, GoogleDriveCourseModel.class));
        }
    }

    /** Hands the selected teacher's course to the view at once. */
    public void getSelectedTeacherCourse(callbacks.CourseDetailView view) {
        view.showCourseDetails(selectedTeacherCourse());
    }

    private static TeacherPaidCourseModel selectedTeacherCourse() {
        return new Gson().fromJson(prefs().getString(SELECTED_TEACHER_COURSE, null), TeacherPaidCourseModel.class);
    }

    /** Sends a demo request (course_id, number); sent runs once the back end has it. */
    public void sendDemoRequest(String courseId, String number, Runnable sent) {
        JsonObject request = new JsonObject();
        request.addProperty("course_id", courseId);
        request.addProperty("number", number);
        ApiClient.getInstance().getApi().requestDemo(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    sent.run();
                } else {
                    toast(R.string.something_went_wrong);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                toast(R.string.something_went_wrong);
            }
        });
    }

    /** Checks the demo OTP of a teacher's course: right finishes the screen, wrong says so. */
    public void requestDemoVerification(callbacks.CourseDetailView view, String courseId, String otp) {
        verifyDemo(courseId, otp, view::dismissOtpAndFinish);
    }

    private void verifyDemo(String courseId, String otp, Runnable verified) {
        ApiClient.getInstance().getApi().getDemoOtps(courseId, otp).enqueue(new Callback<List<JsonObject>>() {
            @Override
            public void onResponse(Call<List<JsonObject>> call, Response<List<JsonObject>> response) {
                if (response.body() != null && !response.body().isEmpty()) {
                    toast(R.string.demo_verified);
                    verified.run();
                } else {
                    toast(R.string.invalid_otp);
                }
            }

            @Override
            public void onFailure(Call<List<JsonObject>> call, Throwable t) {
                toast(R.string.something_went_wrong);
            }
        });
    }

    private static void toast(int message) {
        Toast.makeText(Appx.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
