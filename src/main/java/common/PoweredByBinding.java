package common;

import android.widget.LinearLayout;

/** The binding of the powered-by footer. */
public final class PoweredByBinding {
    public final LinearLayout root;

    public PoweredByBinding(LinearLayout root) {
        this.root = root;
    }
}
