package helpers;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.home.MultiClickListener;
import listener.PaymentListener;
import databinding.PaymentBinding;
import helper.PlayBillingHelper;
import ui.BaseActivity;

/**
 * The store's payment sheet: the product and its amount in the host's sheet; pay asks the store
 * billing (PlayBillingHelper), whose answer, paid or not, goes to the listener.
 */
public class PaymentLauncher {
    private final BaseActivity activity;
    private final PaymentViewModel paymentViewModel;

    public PaymentLauncher(BaseActivity activity, PaymentViewModel paymentViewModel) {
        this.activity = activity;
        this.paymentViewModel = paymentViewModel;
    }

    /** order is the one the host keeps for the product (StoreActivity.storeOrderModel). */
    public void showPaymentDialog(PaymentBinding binding, DialogPaymentModel model, BottomSheetDialog sheet,
                                  PaymentListener listener, DialogInterface.OnCancelListener onCancel,
                                  StoreOrderModel order) {
        // a store order takes no coupon
        paymentViewModel.resetDiscountModel();
        binding.title.setText(model.name);
        binding.amount.setText("₹ " + model.amount);
        binding.priceDetails.setOnClickListener(new MultiClickListener(binding, 2));
        sheet.setContentView(binding.getRoot());
        sheet.setOnCancelListener(onCancel);
        binding.payButton.setOnClickListener(v -> {
            listener.showProgress();
            new PlayBillingHelper(activity, listener).purchase(model, Integer.parseInt(model.amount), () -> {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
            });
        });
        sheet.show();
    }
}
