package adapter;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.CourseModel;

import app.home.CourseDetailFragment;

/** Taps on the course screens, by kind: 5 opens the course, 6 adds the study material and pays. */
public final class PopupClickListener implements View.OnClickListener {
    private final CourseDetailFragment fragment;
    private final BottomSheetDialog dialog;
    private final CourseModel model;
    private final int kind;

    public PopupClickListener(CourseDetailFragment fragment, BottomSheetDialog dialog, int kind) {
        this(fragment, dialog, null, kind);
    }

    public PopupClickListener(CourseDetailFragment fragment, CourseModel model, int kind) {
        this(fragment, null, model, kind);
    }

    private PopupClickListener(CourseDetailFragment fragment, BottomSheetDialog dialog, CourseModel model, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                MyCourseActivity.open(fragment.requireContext(), model);
                return;
            default:
                dialog.dismiss();
                fragment.selectedPaymentType = 1;
                fragment.startPayment();
        }
    }
}
