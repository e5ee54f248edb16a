package com.tornevo.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from a share of the market screens (extra TICKER_ID); its own screen comes with the issue that brings it in. */
public class ShareDetailPageActivity extends AppCompatActivity {
}
