package app.home;

import android.view.View;

import com.tornevo.core.activity.MyCourseActivity;

/** The folder course: 0 opens it when free, 1 (pay in instalments) shows the ways to buy. */
public final class PurchaseClickListener implements View.OnClickListener {
    private final FolderCourseDetailFragment fragment;
    private final int kind;

    public PurchaseClickListener(FolderCourseDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            MyCourseActivity.open(fragment.requireContext(), fragment.courseModel);
        } else {
            fragment.onExplore();
        }
    }
}
