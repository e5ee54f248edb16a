package app.home;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.FolderCourseTabContentsActivity;

/** The folder course: 0 opens its contents (the course kept as SELECTED_FOLDER_COURSE) when free, 1 (pay in instalments) shows the ways to buy. */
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
            fragment.startActivity(new Intent(fragment.requireContext(), FolderCourseTabContentsActivity.class));
        } else {
            fragment.onExplore();
        }
    }
}
