package com.tornevo.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from a share of the market screens (extra TICKER_ID); this code holds no screen for it. */
public class ShareDetailPageActivity extends AppCompatActivity {
}
