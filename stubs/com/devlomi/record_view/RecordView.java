/*
 * Stand-in for devlomi's RecordView (not served): the voice-record bar, here only its cancel
 * control. Its click goes through the app's MultiClickListener (kind 6), as the app's build joins
 * it, which calls cancelRecord.
 */
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.home.MultiClickListener;

public class RecordView extends LinearLayout {
    public final TextView cancelView;
    private OnRecordListener recordListener;

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cancelView = new TextView(context);
        cancelView.setText("Cancel");
        cancelView.setOnClickListener(new MultiClickListener(this, 6));
        addView(cancelView);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        recordListener = listener;
    }

    /** Cancels the recording; a listener is optional, and onCancel fires only when one is set. */
    public void cancelRecord() {
        if (recordListener != null) {
            recordListener.onCancel();
        }
    }
}
