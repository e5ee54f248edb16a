/*
 * Each call to show builds a new sheet: a fresh PaymentBinding is inflated, filled from the
 * model's name and amount, and set as a BottomSheetDialog's content. Pressing pay passes the
 * model's courseId and amount string to StoreBilling.purchase. The paid flag in its callback picks
 * either the received toast or the not-completed toast.
 */
package helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.learn.sweety.R;
import com.tornevo.core.model.DialogPaymentModel;

import billing.StoreBilling;
import app.home.MultiClickListener;
import databinding.PaymentBinding;

/** The payment sheet for a direct book order: what is bought and its amount; pay asks the store billing. */
public class DialogPaymentHandler {
    private final Context context;

    public DialogPaymentHandler(Context context) {
        this.context = context;
    }

    public void show(DialogPaymentModel model) {
        PaymentBinding binding = PaymentBinding.inflate(LayoutInflater.from(context));
        binding.title.setText(model.name);
        // The amount string is shown as given after the rupee sign; for example, "499" shows "₹
        // 499", and nothing is parsed or formatted.
        binding.amount.setText("₹ " + model.amount);
        binding.priceDetails.setOnClickListener(new MultiClickListener(binding, 2));
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.SheetDialog);
        dialog.setContentView(binding.getRoot());
        binding.payButton.setOnClickListener(v -> StoreBilling.purchase(context, model.courseId, model.amount,
                paid -> Toast.makeText(context, paid ? R.string.payment_received : R.string.payment_not_completed,
                        Toast.LENGTH_SHORT).show()));
        dialog.show();
    }
}
