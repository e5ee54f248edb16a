package listener;

import com.tornevo.core.model.DiscountModel;

/** A screen that sells courses from a list. */
public interface PaymentListener {
    void onDiscountSelected(DiscountModel discount);

    void onMoreClicked();

    void onRetry();
}
