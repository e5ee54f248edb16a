package helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.learn.sweety.R;
import com.tornevo.core.model.DialogPaymentModel;

import listener.PaymentListener;
import app.home.MultiClickListener;
import databinding.PaymentBinding;

/**
 * The payment sheet: what is bought and the total with the chosen upsells; pay hands it to the
 * store billing, whose answer goes to the listener.
 */
public class PaymentHandler {
    private final Context context;
    private final PlayBillingHelper billingHelper;

    public PaymentHandler(Context context, PlayBillingHelper billingHelper) {
        this.context = context;
        this.billingHelper = billingHelper;
    }

    /** launcher is for a checkout in its own activity, which the store billing does not use. */
    public void showPaymentSheet(PaymentBinding binding, DialogPaymentModel model, ActivityResultLauncher<Intent> launcher,
                                 PaymentListener listener, PaymentListener discountListener,
                                 DialogInterface.OnDismissListener onDismiss) {
        int total = Integer.parseInt(model.amount);
        if (model.upSells != null) {
            for (String price : model.upSells.values()) {
                total += Integer.parseInt(price);
            }
        }
        int amount = total;
        binding.title.setText(model.name);
        binding.amount.setText("₹ " + amount);
        binding.priceDetails.setOnClickListener(new MultiClickListener(binding, 2));
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.SheetDialog);
        dialog.setContentView(binding.getRoot());
        dialog.setOnDismissListener(onDismiss);
        binding.payButton.setOnClickListener(v -> {
            listener.showProgress();
            listener.onPaymentStarted();
            billingHelper.purchase(model, amount, () -> {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
            });
        });
        dialog.show();
        listener.showPaymentLoaded();
    }
}
