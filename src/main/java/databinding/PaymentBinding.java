/*
 * Inflates the payment layout and looks up its views once, in the private constructor, so inflate
 * is the only way to get one. The alias fields share references with the two parts: paymentLayout
 * and paymentContent are contentLayout, and progressLayout and paymentProgress are loadingLayout.
 * Changing visibility through any of these names affects the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.learn.sweety.R;

/** The views of the payment sheet (layout payment). */
public final class PaymentBinding implements ViewBinding {
    private final View rootView;
    public final View loadingLayout;
    public final View contentLayout;
    public final TextView title;
    public final TextView priceDetails;
    public final View expandableLayout;
    public final TextView amount;
    public final TextView couponMessage;
    public final Button payButton;
    /** The same two parts, under the names other screens read. */
    public final View paymentLayout, progressLayout, paymentContent, paymentProgress;

    private PaymentBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the inflated layout lacks, so a field here is null
        // if its id is removed from the layout.
        loadingLayout = rootView.findViewById(R.id.loading_layout);
        contentLayout = rootView.findViewById(R.id.content_layout);
        title = rootView.findViewById(R.id.title);
        priceDetails = rootView.findViewById(R.id.price_details);
        expandableLayout = rootView.findViewById(R.id.expandable_layout);
        amount = rootView.findViewById(R.id.amount);
        couponMessage = rootView.findViewById(R.id.coupon_message);
        payButton = rootView.findViewById(R.id.pay_button);
        // A chained assignment gives both aliases the same reference as contentLayout, not a copy
        // of the view.
        paymentLayout = paymentContent = contentLayout;
        progressLayout = paymentProgress = loadingLayout;
    }

    public static PaymentBinding inflate(LayoutInflater inflater) {
        // The null parent with attachToRoot false leaves the root unattached until a caller, such
        // as a sheet's setContentView, adds it.
        return new PaymentBinding(inflater.inflate(R.layout.payment, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
