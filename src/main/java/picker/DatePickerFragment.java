/*
 * A dialog fragment that shows a date picker with a Cancel button below it, built in code. The
 * dialog comes from onCreateDialog, which DialogFragment calls before onCreateView, and the view
 * built here becomes its content.
 */
package picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import app.home.MultiClickListener;

/** A date picker dialog; its Cancel button gives feedback and cancels it (MultiClickListener). */
public class DatePickerFragment extends DialogFragment {
    /**
     * Stays null until onCreateDialog runs.
     */
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(new DatePicker(inflater.getContext()));
        Button cancel = new Button(inflater.getContext());
        cancel.setText(android.R.string.cancel);
        // Kind 7 tells the shared MultiClickListener to give feedback and cancel this dialog.
        cancel.setOnClickListener(new MultiClickListener(this, 7));
        layout.addView(cancel);
        return layout;
    }

    public void performFeedback() {
        // requireView throws if the view is not created yet or is already destroyed, so call this
        // only while the dialog is showing.
        requireView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
