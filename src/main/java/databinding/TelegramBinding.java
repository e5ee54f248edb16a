/*
 * Keeps the Telegram list screen's root, empty-state layout and RecyclerView exactly as the caller
 * found them. getRoot returns the RelativeLayout passed in, typed as View.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The view binding of fragment_telegram. */
public final class TelegramBinding {
    private final View root;
    public final View noItemLayout;
    public final RecyclerView rvTelegram;

    public TelegramBinding(RelativeLayout root, ImageView noCourseImage, LinearLayout noItemLayout,
                           RecyclerView rvTelegram) {
        this.root = root;
        this.noItemLayout = noItemLayout;
        this.rvTelegram = rvTelegram;
    }

    public View getRoot() {
        return root;
    }
}
