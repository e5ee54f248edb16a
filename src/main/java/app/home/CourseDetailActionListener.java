package app.home;

import android.view.View;

import helper.PlayBillingHelper;

/**
 * Taps on a teacher's course (CourseDetailFragment5), by kind: 0 shows the coupon field, 1 pays,
 * 2 sends the demo request, after which the OTP dialog opens.
 */
public final class CourseDetailActionListener implements View.OnClickListener {
    private final CourseDetailFragment5 fragment;
    private final int kind;

    public CourseDetailActionListener(CourseDetailFragment5 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CourseDetailFragment5 f = fragment;
        switch (kind) {
            case 0:
                f.couponLayout.setVisibility(View.VISIBLE);
                return;
            case 1:
                PlayBillingHelper.buy(f.requireActivity(), f.teacherCourse.getId(), f.teacherCourse.getPrice());
                return;
            default:
                f.courseViewModel.sendDemoRequest(f.teacherCourse.getId(), f.numberEditText.getText().toString(), () -> {
                    f.demoDialog.dismiss();
                    f.showOtpDialog();
                });
        }
    }
}
