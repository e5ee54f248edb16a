/*
 * Opens a dialog that shows a larger copy of one option's image from the quiz screen.
 */
package listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.home.QuizFragment;

/** Kind 14: an option's image opens enlarged in a dialog. */
public final class ImageClickListener implements View.OnClickListener {
    public final QuizFragment host;
    /**
     * One-based: option 1 reads optionImages index 0, so option must be between 1 and the list's
     * size.
     */
    public final int option;
    public final int kind;

    public ImageClickListener(QuizFragment host, int option, int kind) {
        this.host = host;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The image view is built in code, and setAdjustViewBounds keeps the drawable's aspect
        // ratio when the width stretches.
        ImageView image = new ImageView(host.getContext());
        image.setAdjustViewBounds(true);
        // Shows the drawable the option's image view holds now, so if nothing is loaded yet the
        // dialog is blank.
        image.setImageDrawable(host.optionImages.get(option - 1).getDrawable());
        Dialog dialog = new Dialog(host.getContext());
        // Full width, and as tall as the image needs.
        dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }
}
