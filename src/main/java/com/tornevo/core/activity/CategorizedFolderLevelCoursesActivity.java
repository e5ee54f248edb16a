package com.tornevo.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from a home tile (filter: preference NEW_COURSE_FILTER); this code holds no screen for it. */
public class CategorizedFolderLevelCoursesActivity extends AppCompatActivity {
}
