/*
 * Tells a screen a custom order was tapped.
 */
package listener;

import com.tornevo.core.model.CustomOrderModel;

public interface CustomOrderListener {
    void onCustomOrderClick(CustomOrderModel order);
}
