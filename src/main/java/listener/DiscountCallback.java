package listener;

import com.tornevo.core.model.DiscountModel;

/** Told of the coupon discount applied to the payment. */
public interface DiscountCallback {
    void onDiscountApplied(DiscountModel discount);
}
