package app.home;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;

/**
 * Add on the folder course's sheets: (sheet, screen) takes the study material, (screen, sheet) the
 * book; the sheet closes and payment goes on with it.
 */
public final class PurchaseOptionListener implements View.OnClickListener {
    private final FolderCourseDetailFragment fragment;
    private final BottomSheetDialog dialog;
    private final CourseModel course;
    private final boolean book;

    public PurchaseOptionListener(BottomSheetDialog dialog, FolderCourseDetailFragment fragment, CourseModel course) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.course = course;
        this.book = false;
    }

    public PurchaseOptionListener(FolderCourseDetailFragment fragment, BottomSheetDialog dialog, CourseModel course) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.course = course;
        this.book = true;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (book) {
            fragment.setSelectedBookFlag(1);
        } else {
            fragment.setSelectedStudyMaterialFlag(1);
        }
        fragment.startPayment(course);
    }
}
