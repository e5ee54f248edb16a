package com.tornevo.core.activity;

import ui.BaseActivity;

/** Opened from a home tile; this code holds no screen for it. */
public class ExampurStyleCourseActivity extends BaseActivity {
}
