/*
 * Inflates the upsell sheet and finds its list, total text and proceed button in the private
 * constructor, so inflate is the only way to build one. totalPrice and checkoutButton are the same
 * objects as totalPriceText and proceedButton, so text or listeners set through either name land
 * on one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.learn.sweety.R;

/** The views of the upsell sheet (layout up_sell). */
public final class UpSellBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView upSellRecycler;
    public final TextView totalPriceText;
    public final Button proceedButton;
    /** The same views, under the names other screens read. */
    public final TextView totalPrice;
    public final Button checkoutButton;

    private UpSellBinding(View rootView) {
        this.rootView = rootView;
        upSellRecycler = rootView.findViewById(R.id.up_sell_recycler);
        totalPriceText = rootView.findViewById(R.id.total_price_text);
        proceedButton = rootView.findViewById(R.id.proceed_button);
        totalPrice = totalPriceText;
        checkoutButton = proceedButton;
    }

    public static UpSellBinding inflate(LayoutInflater inflater) {
        return new UpSellBinding(inflater.inflate(R.layout.up_sell, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
