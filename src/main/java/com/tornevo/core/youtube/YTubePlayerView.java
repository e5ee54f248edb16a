package com.tornevo.core.youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.home.MultiClickListener;

/** The video player's frame: a tap shows its overlay text for a moment (MultiClickListener kind 5). */
public class YTubePlayerView extends FrameLayout {
    public final TextView overlayView;

    public YTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayView = new TextView(context);
        overlayView.setVisibility(GONE);
        addView(overlayView);
        setOnClickListener(new MultiClickListener(this, 5));
    }

    public void showOverlayText(String text) {
        overlayView.setText(text);
    }
}
