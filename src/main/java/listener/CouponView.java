package listener;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GoogleDriveCourseModel;

/**
 * A screen that checks a coupon: progress while the back end looks, then its answer (null for an
 * invalid coupon). The Google Drive course screen also receives its course here.
 */
public interface CouponView {
    void showProgress();

    void showCouponResult(DiscountModel discount);

    default void showCourse(GoogleDriveCourseModel course) {
    }
}
