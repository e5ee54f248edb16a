package androidx.navigation;

import android.view.View;

/**
 * The app's own view bindings, left merged under this name by the shrinker (not a navigation
 * class); the trailing int names the layout. 11: fragment_web_view, c its refresh layout and d its
 * WebView. D is the type of d, which differs from one layout to another.
 */
public final class i_2<D extends View> {
    public View c;
    public D d;

    public i_2(View root, View c, D d, int kind) {
        this.c = c;
        this.d = d;
    }
}
