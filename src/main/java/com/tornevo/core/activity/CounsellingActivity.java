package com.tornevo.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from a home tile; this code holds no screen for it. */
public class CounsellingActivity extends AppCompatActivity {
}
