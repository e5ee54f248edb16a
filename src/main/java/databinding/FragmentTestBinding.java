/*
 * Looks up four views of the test screen from an already inflated root and keeps them in final
 * fields. An id that the root lacks leaves its field null, and a view of the wrong class throws
 * ClassCastException when bind is called.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.learn.sweety.R;

/** The views of fragment_test. */
public final class FragmentTestBinding {
    public final View root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView messageText;
    public final TextView infoText;
    public final ConstraintLayout contentLayout;

    private FragmentTestBinding(View root) {
        this.root = root;
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        messageText = root.findViewById(R.id.message_text);
        infoText = root.findViewById(R.id.info_text);
        contentLayout = root.findViewById(R.id.content_layout);
    }

    /**
     * Does not inflate anything, so root must already contain the layout. Each call builds a new
     * binding with fresh lookups.
     */
    public static FragmentTestBinding bind(View root) {
        return new FragmentTestBinding(root);
    }
}
