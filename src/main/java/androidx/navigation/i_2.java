package androidx.navigation;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.learn.sweety.R;

/** The app's binding of the pricing plan sheet (layout pricing_plans): f inflates, b is the root, d the list. */
public final class i_2 {
    private final View root;
    public final RecyclerView d;

    private i_2(View root) {
        this.root = root;
        d = root.findViewById(R.id.pricing_plan_recycler);
    }

    public static i_2 f(LayoutInflater inflater) {
        return new i_2(inflater.inflate(R.layout.pricing_plans, null, false));
    }

    public View b() {
        return root;
    }
}
