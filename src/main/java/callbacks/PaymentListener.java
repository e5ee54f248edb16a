package callbacks;

import listener.CouponView;

/** A screen that checks coupons and closes its progress with dismissProgress. */
public interface PaymentListener extends CouponView {
    void dismissProgress();
}
