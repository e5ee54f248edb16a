/*
 * One click listener that serves several unrelated screens, with kind choosing both the expected
 * type of target and the action. Each case casts target to its own type, so a listener built with
 * a kind and a target that don't match throws ClassCastException on the first click. Actions range
 * from starting a PDF chooser and refreshing test sections to forwarding clicks, showing a player
 * overlay, cancelling a recording and closing a date picker.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.utils.AdminChatOutgoingMessageViewHolder;
import com.tornevo.core.utils.BroadcastCustomIncomingMessageViewHolder;
import com.tornevo.core.youtube.YTubePlayerView;
import com.devlomi.record_view.RecordView;
import com.learn.sweety.R;

import java.util.Objects;

import databinding.PaymentBinding;
import picker.DatePickerFragment;
import utils.AppUtils;

/**
 * kind and target are fixed at construction; onClick only reads them.
 */
public final class MultiClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MultiClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PdfAnswerFragment pdfAnswerFragment = (PdfAnswerFragment) this.target;
                Objects.requireNonNull(pdfAnswerFragment);
                // ACTION_GET_CONTENT with the openable category limits the chooser to PDF
                // documents that can be opened as a stream.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                // Started from the fragment, so the picked file returns to that fragment's
                // onActivityResult with request code 100.
                pdfAnswerFragment.startActivityForResult(Intent.createChooser(intent, "Select Answer Script"), 100);
                return;
            case 1:
                TestFragment testFragment = (TestFragment) this.target;
                // When online, the host TestActivity shows its progress dialog and fetches the
                // test sections. Offline, the pull-to-refresh spinner is stopped, the info text
                // and content are hidden, and the no-internet message is shown in their place.
                if (AppUtils.isOnline(testFragment.getContext())) {
                    TestActivity testActivity = testFragment.testActivity;
                    testActivity.progressDialog.show();
                    testActivity.testViewModel.fetchTestSection(testActivity);
                } else {
                    ((SwipeRefreshLayout) testFragment.binding.swipeRefreshLayout).setRefreshing(false);
                    ((TextView) testFragment.binding.messageText).setText(AppUtils.getFormatString(R.string.no_internet_));
                    ((TextView) testFragment.binding.infoText).setVisibility(View.GONE);
                    ((TextView) testFragment.binding.messageText).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) testFragment.binding.contentLayout).setVisibility(View.GONE);
                }
                return;
            case 2:
                PaymentBinding paymentBinding = (PaymentBinding) this.target;
                // Only makes the section visible; nothing here collapses it again.
                paymentBinding.expandableLayout.setVisibility(View.VISIBLE);
                return;
            case 3:
                AdminChatOutgoingMessageViewHolder adminChatOutgoingMessageViewHolder = (AdminChatOutgoingMessageViewHolder) this.target;
                // Cases 3 and 4 forward the tap to the whole row, so the row's own click handling
                // runs.
                adminChatOutgoingMessageViewHolder.itemView.callOnClick();
                return;
            case 4:
                BroadcastCustomIncomingMessageViewHolder broadcastCustomIncomingMessageViewHolder = (BroadcastCustomIncomingMessageViewHolder) this.target;
                broadcastCustomIncomingMessageViewHolder.itemView.callOnClick();
                return;
            case 5:
                YTubePlayerView yTubePlayerView = (YTubePlayerView) this.target;
                // The overlay is shown now, and DelayedAction kind 7 is posted to run 400 ms later
                // on the overlay's message queue.
                yTubePlayerView.overlayView.setVisibility(View.VISIBLE);
                yTubePlayerView.overlayView.postDelayed(new DelayedAction(yTubePlayerView, 7), 400);
                yTubePlayerView.showOverlayText("-");
                return;
            case 6:
                RecordView recordView = (RecordView) this.target;
                recordView.cancelRecord();
                return;
            default:
                DatePickerFragment pickerFragment = (DatePickerFragment) this.target;
                // Feedback comes first; the dialog is cancelled only if the picker has one.
                pickerFragment.performFeedback();
                Dialog dialog = pickerFragment.dialog;
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
        }
    }
}
