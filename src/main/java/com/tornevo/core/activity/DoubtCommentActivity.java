package com.tornevo.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** A doubt's comments: the doubt is the app's preference DOUBT (JSON); its screen comes with its issue. */
public class DoubtCommentActivity extends AppCompatActivity {
}
