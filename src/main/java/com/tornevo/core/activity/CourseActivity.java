package com.tornevo.core.activity;

import ui.BaseActivity;

/** Opened from a home tile; its own screen comes with the issue that brings it in. */
public class CourseActivity extends BaseActivity {
}
