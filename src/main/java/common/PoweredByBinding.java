package common;

import android.view.View;
import android.widget.LinearLayout;

/** Binding of the powered-by include (layout powered_by). */
public final class PoweredByBinding {
    public final View root;

    public PoweredByBinding(LinearLayout root) {
        this.root = root;
    }
}
