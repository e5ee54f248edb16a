/*
 * Routes taps on CourseDetailFragment's demo, PDF, OTP and upsell views to that fragment's methods
 * and fields. It reads the fragment's course, otpBinding, progressDialog, requestDemoDialog,
 * upSellDialog, selectedUpsells and sharedPreferences fields directly, so those must be set before
 * the matching view can be clicked.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;
import com.google.gson.Gson;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Objects;

/**
 * kind selects the action. 0 and 1 both open the demo request, 2 opens the demo PDF, 3 submits the OTP, and 4 closes
 * the demo dialog. Any other kind saves the chosen upsells and starts payment.
 */
public final class UpsellClickListener implements View.OnClickListener {

    public final int kind;
    public final CourseDetailFragment fragment;

    public UpsellClickListener(CourseDetailFragment courseDetailFragment, int i) {
        this.kind = i;
        this.fragment = courseDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CourseDetailFragment courseDetailFragment = this.fragment;
                courseDetailFragment.showRequestDemoDialog();
                return;
            case 1:
                CourseDetailFragment courseDetailFragment2 = this.fragment;
                courseDetailFragment2.showRequestDemoDialog();
                return;
            case 2:
                CourseDetailFragment courseDetailFragment3 = this.fragment;
                Objects.requireNonNull(courseDetailFragment3);
                Intent intent = new Intent(courseDetailFragment3.getContext(), PdfViewerActivity.class);
                // The demo PDF URL is handed to PdfViewerActivity under the "url" extra.
                intent.putExtra("url", courseDetailFragment3.course.getCourseDemoPdf());
                courseDetailFragment3.getActivity().startActivity(intent);
                return;
            case 3:
                CourseDetailFragment courseDetailFragment4 = this.fragment;
                // The OTP is read from the OTP view at click time and sent with the course id and
                // the fragment's progress dialog.
                courseDetailFragment4.courseViewModel.requestDemoVerification(courseDetailFragment4.fragment, courseDetailFragment4.course.getId(), ((OtpTextView) courseDetailFragment4.otpBinding.otpView).getOTP(), courseDetailFragment4.progressDialog);
                return;
            case 4:
                this.fragment.requestDemoDialog.dismiss();
                return;
            default:
                CourseDetailFragment courseDetailFragment5 = this.fragment;
                if (courseDetailFragment5.upSellDialog.isShowing()) {
                    courseDetailFragment5.upSellDialog.dismiss();
                }
                // The selected upsells are saved as JSON under COURSE_UPSELL_ITEMS with apply(),
                // before startPayment runs, so the payment step can read them back from the same
                // preferences.
                courseDetailFragment5.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(courseDetailFragment5.selectedUpSells)).apply();
                courseDetailFragment5.startPayment();
                return;
        }
    }
}
