package com.tornevo.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Plays a doubt's recorded video: the preference SELECTED_RECORD_VIDEO (JSON); this code holds no screen for it. */
public class StreamingActivity extends AppCompatActivity {
}
