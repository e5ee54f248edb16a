package androidx.navigation;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.learn.sweety.R;

/**
 * The app's own view bindings, left merged under this name by the shrinker (not a navigation
 * class); the trailing int names the layout. 11: fragment_web_view, c its refresh layout and d its
 * WebView. f inflates the pricing plan sheet (layout pricing_plans), d its list. a binds the testimonials section. D is the type of
 * d, which differs from one layout to another; b is the root.
 */
public final class i_2<D extends View> {
    private final View root;
    public View c;
    public D d;

    public i_2(View root, View c, D d, int kind) {
        this.root = root;
        this.c = c;
        this.d = d;
    }

    public static i_2<RecyclerView> f(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.pricing_plans, null, false);
        return new i_2<>(root, null, root.findViewById(R.id.pricing_plan_recycler), 0);
    }

    public static i_2<com.github.islamkhsh.CardSliderViewPager> a(View root) {
        return new i_2<>(root, null, root.findViewById(R.id.testimonials_view_pager), 0);
    }


    public View c() {
        return root;
    }

    public View b() {
        return root;
    }
}
