/*
 * Wraps an inflated footer layout and looks up its footer text view once at construction, so
 * screens read the field instead of searching the view tree again.
 */
package info;

import android.view.View;

import com.learn.sweety.R;

/** Binding of the footer include (layout info_layout). */
public final class InfoLayoutBinding {
    private final View root;
    public final View footerText;

    private InfoLayoutBinding(View root) {
        this.root = root;
        // Null when the root has no view with this id.
        this.footerText = root.findViewById(R.id.footer_text);
    }

    /**
     * Each call builds a new binding and repeats the lookup.
     */
    public static InfoLayoutBinding bind(View root) {
        return new InfoLayoutBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
