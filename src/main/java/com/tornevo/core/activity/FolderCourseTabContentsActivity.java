package com.tornevo.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from a home screen's folder course; its own screen comes with the issue that brings it in. */
public class FolderCourseTabContentsActivity extends AppCompatActivity {
}
