package databinding;

import android.view.View;

/** The payment sheet's views that this part of the app reads: the details that expand. */
public final class PaymentBinding {
    public final View expandableLayout;

    public PaymentBinding(View expandableLayout) {
        this.expandableLayout = expandableLayout;
    }
}
