package com.tornevo.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the folder course a home screen opened (preference SELECTED_FOLDER_COURSE); its screen comes with its issue. */
public class FolderCourseDetailActivity extends AppCompatActivity {
}
