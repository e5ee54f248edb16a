package com.tornevo.core.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.tornevo.core.model.CourseModel;

/** A course's contents (extras courseid, testid, isPurchased); its screen comes with its own issue. */
public class MyCourseActivity extends AppCompatActivity {
    public static void open(Context context, CourseModel course) {
        context.startActivity(new Intent(context, MyCourseActivity.class).putExtra("courseid", course.getId())
                .putExtra("testid", course.getTest_series_id()).putExtra("isPurchased", course.getIsPaid()));
    }
}
