package com.tornevo.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the PDF at the extra "url"; its screen comes with its own issue. */
public class PdfViewerActivity extends AppCompatActivity {
}
