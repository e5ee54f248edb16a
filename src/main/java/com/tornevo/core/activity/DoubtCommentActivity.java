package com.tornevo.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** A doubt's comments: the doubt is the app's preference DOUBT (JSON); this code holds no screen for it. */
public class DoubtCommentActivity extends AppCompatActivity {
}
