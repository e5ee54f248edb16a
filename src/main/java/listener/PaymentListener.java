package listener;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;

/** A screen that takes part in a purchase; each one overrides the steps it shows. */
public interface PaymentListener {
    default void dismissProgress() {
    }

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
