package callback;

import com.tornevo.core.model.DiscountModel;

/** A screen that buys: progress, coupon answers, the demo OTP dialog and messages. */
public interface PaymentListener {
    void showProgress();

    void dismissProgress();

    void onDiscountSelected(DiscountModel discount);

    void showOtpDialog();

    void dismissOtpDialog();

    void showToast(String message);

    void showMessage(String message);
}
