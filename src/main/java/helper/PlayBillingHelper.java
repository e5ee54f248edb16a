package helper;

import com.learn.sweety.R;
import com.tornevo.core.model.DialogPaymentModel;

import billing.StoreBilling;
import listener.PaymentListener;
import ui.BaseActivity;

/** Buys through the store billing; the answer, paid or not, goes to the listener. */
public class PlayBillingHelper {
    private final BaseActivity activity;
    private final PaymentListener listener;

    public PlayBillingHelper(BaseActivity activity, PaymentListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void purchase(DialogPaymentModel model, int total, Runnable done) {
        StoreBilling.purchase(activity, model.courseId + ":" + model.pricePlanId, String.valueOf(total), paid -> {
            listener.dismissProgress();
            done.run();
            String answer = activity.getString(paid ? R.string.payment_received : R.string.payment_not_completed);
            if (paid) {
                listener.onPaymentSuccess(model.courseId);
            } else {
                listener.onPaymentError(answer);
            }
            listener.showMessage(answer);
        });
    }
}
