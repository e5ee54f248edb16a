package listener;

import com.tornevo.core.model.FeaturedDiscountDataModel;

/** Told of the offer the user picked. */
public interface DiscountSelectCallback {
    void onDiscountSelected(FeaturedDiscountDataModel discount);
}
