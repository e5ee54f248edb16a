package callbacks;

import listener.CouponView;

/** listener.PaymentListener for the screens that also check coupons (the teacher's course screens). */
public interface PaymentListener extends listener.PaymentListener, CouponView {
    @Override
    void showProgress();
}
