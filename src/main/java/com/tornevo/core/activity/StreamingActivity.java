package com.tornevo.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Plays a doubt's recorded video: the preference SELECTED_RECORD_VIDEO (JSON); its screen comes with its issue. */
public class StreamingActivity extends AppCompatActivity {
}
