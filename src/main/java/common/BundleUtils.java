package common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Small view helpers. */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** Gives the list a linear layout in the given orientation (0 horizontal, 1 vertical). */
    public static void setupLinearLayout(int orientation, boolean reverse, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverse));
    }
}
