package helper;

import android.content.Context;
import android.widget.Toast;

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

    /** Buys a course from the Google Drive and teacher course sheets; the store billing's answer is shown. */
    public static void buy(Context context, String courseId, String amount) {
        StoreBilling.purchase(context, courseId, amount, paid -> Toast.makeText(context,
                paid ? R.string.payment_received : R.string.payment_not_completed, Toast.LENGTH_SHORT).show());
    }
}
