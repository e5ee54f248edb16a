package com.tornevo.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from a home tile; its own screen comes with the issue that brings it in. */
public class CurrentAffairsQuizActivity extends AppCompatActivity {
}
