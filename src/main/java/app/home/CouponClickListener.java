/*
 * Handles clicks for a CourseDetailFragment5, with an action code fixed at construction picking
 * the branch. It keeps no state of its own and reads the owner's fields at click time, so
 * couponEditText, paymentViewModel, teacherCourse and demoDialog must be set by then.
 */
package app.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.DiscountRequestModel;
import com.learn.sweety.R;

public final class CouponClickListener implements View.OnClickListener {

    public final int action;
    public final CourseDetailFragment5 owner;

    // Action 0 applies the entered coupon, any other closes the demo dialog
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                CourseDetailFragment5 courseDetailFragment = owner;
                // TextUtils.isEmpty treats null or zero-length text as empty; in that case a toast
                // shows and no discount request is made.
                if (TextUtils.isEmpty(courseDetailFragment.couponEditText.getText())) {
                    Toast.makeText(courseDetailFragment.getActivity(), courseDetailFragment.getActivity().getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                }
                courseDetailFragment.paymentViewModel.discount(courseDetailFragment.self, new DiscountRequestModel(courseDetailFragment.couponEditText.getText().toString(), "", "1", courseDetailFragment.teacherCourse.getId()));
                return;
            default:
                owner.demoDialog.dismiss();
                return;
        }
    }

    public CouponClickListener(CourseDetailFragment5 owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
