package listeners;

import com.tornevo.core.model.ProductDataItem;

import java.util.List;

/** What StoreViewModel reports to a store screen. */
public interface ProductListener {
    void showProducts(List<ProductDataItem> productItems);

    void setRefreshing(boolean refreshing);

    void onActionResult(Boolean success, String orderId);

    void closeScreen();
}
