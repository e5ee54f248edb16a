package com.tornevo.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from a home screen's folder course; this code holds no screen for it. */
public class FolderCourseExploreActivity extends AppCompatActivity {
}
