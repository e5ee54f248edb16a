package listener;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;

/**
 * A screen that buys: progress, coupon answers, the demo OTP dialog, messages and the payment
 * sheet's steps. Each screen takes the steps it shows.
 */
public interface PaymentListener {
    default void showProgress() {
    }

    default void dismissProgress() {
    }

    default void onDiscountSelected(DiscountModel discount) {
    }

    default void showOtpDialog() {
    }

    default void dismissOtpDialog() {
    }

    default void showToast(String message) {
    }

    default void showMessage(String message) {
    }

    default void showPaymentLoaded() {
    }

    default void onPaymentCancelled() {
    }

    default void onPaymentSkipped() {
    }

    default void onRetry() {
    }

    /** A course list's "more". */
    default void onMoreClicked() {
    }

    default void close() {
    }

    default void onPaymentStarted() {
    }

    default void onPaymentError(String message) {
    }

    default void onPaymentSuccess(String paymentId) {
    }

    default void onPaymentDismissed() {
    }

    default void onPaymentFinished() {
    }

    default void onRefresh() {
    }

    default void onRefreshComplete() {
    }

    default void onItemsChanged() {
    }

    default void openPaymentsScreen() {
    }

    default void onOrderClick(CourseModel course) {
    }
}
