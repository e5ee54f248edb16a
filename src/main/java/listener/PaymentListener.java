package listener;

import com.tornevo.core.model.DiscountModel;

/** A screen that buys; each one overrides the steps it shows (a course list: a coupon, more, retry). */
public interface PaymentListener {
    default void dismissProgress() {
    }

    default void onDiscountSelected(DiscountModel discount) {
    }

    default void onMoreClicked() {
    }

    default void onRetry() {
    }
}
