package callbacks;

import com.tornevo.core.model.ProductDataItem;

import java.util.List;

/** What the store's checkout is told: the pin-code check, the payment sheet closed, products. */
public interface CheckoutView {
    void setPinCodeVerified(Boolean isPinCodeVerified, String message);

    void onDialogCancelled();

    void onProductsLoaded(List<ProductDataItem> products);

    void setLoading(boolean loading);
}
