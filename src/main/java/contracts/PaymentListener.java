package contracts;

import listener.CouponView;

/** A screen that checks coupons and closes its progress with hideProgress. */
public interface PaymentListener extends CouponView {
    void hideProgress();
}
