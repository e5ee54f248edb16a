package listener;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;

/** A screen that takes part in a purchase: refreshes, coupons, the order and the payment screen. */
public interface PaymentListener {
    default void onRefresh() {
    }

    default void onRefreshComplete() {
    }

    default void onDiscountSelected(DiscountModel discount) {
    }

    default void onItemsChanged() {
    }

    default void openPaymentsScreen() {
    }

    default void onOrderClick(CourseModel course) {
    }
}
