package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.learn.sweety.R;

/**
 * The view bindings of a few one-list sections: fragment_web_view (refreshLayout and its WebView),
 * the pricing plan sheet (layout pricing_plans, its list) and the testimonials section (its pager).
 * D is the type of content, which differs from one layout to another.
 */
public final class SectionBinding<D extends View> {
    private final View root;
    public SwipeRefreshLayout refreshLayout;
    public D content;

    public SectionBinding(View root, SwipeRefreshLayout refreshLayout, D content) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.content = content;
    }

    public static SectionBinding<RecyclerView> inflatePricingPlans(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.pricing_plans, null, false);
        return new SectionBinding<>(root, null, root.findViewById(R.id.pricing_plan_recycler));
    }

    public static SectionBinding<com.github.islamkhsh.CardSliderViewPager> bindTestimonials(View root) {
        return new SectionBinding<>(root, null, root.findViewById(R.id.testimonials_view_pager));
    }

    public View getRoot() {
        return root;
    }
}
