package com.tornevo.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from a home tile (filter: preference NEW_COURSE_FILTER); its own screen comes with the issue that brings it in. */
public class CategorizedFolderLevelCoursesActivity extends AppCompatActivity {
}
