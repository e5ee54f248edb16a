/*
 * Holds views of the OTP dialog that the caller has already found; nothing is looked up here. Each
 * field is exactly what the constructor was given, null included, and getRoot returns the
 * LinearLayout passed as rootView.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import in.aabhasjindal.otptextview.OtpTextView;

/** The views of the demo OTP dialog (layout dialog_otp_check). */
public final class OtpDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView cancel;
    public final LinearLayout validTill;
    public final TextView otpSubmit;
    public final OtpTextView otpView;
    public final TextView timer;
    public final TextView txtOtpNumber;

    /**
     * Arguments are stored in the order written, so swapping two TextView arguments still compiles
     * but binds the wrong view.
     */
    public OtpDialogBinding(LinearLayout rootView, TextView cancel, LinearLayout validTill, TextView otpSubmit,
                            OtpTextView otpView, TextView timer, TextView txtOtpNumber) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.validTill = validTill;
        this.otpSubmit = otpSubmit;
        this.otpView = otpView;
        this.timer = timer;
        this.txtOtpNumber = txtOtpNumber;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
