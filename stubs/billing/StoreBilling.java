package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

/**
 * Stand-in for the store billing and payment gateway (Play Billing, Razorpay checkout), which are
 * not rebuilt: no payment is taken and every purchase answers unpaid.
 */
public final class StoreBilling {
    private StoreBilling() {
    }

    /** Answers, on the main thread, whether the product was paid for. */
    public static void purchase(Context context, String product, String amount, Consumer<Boolean> answer) {
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(false));
    }
}
