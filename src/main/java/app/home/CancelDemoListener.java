package app.home;

import android.view.View;

/** The Google Drive course's demo dialog: kind 0 closes it without a request. */
public final class CancelDemoListener implements View.OnClickListener {
    private final CourseDetailFragment2 fragment;
    private final int kind;

    public CancelDemoListener(CourseDetailFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.demoDialog.dismiss();
    }
}
