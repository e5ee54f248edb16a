/*
 * Holds the two views of one layout. The root is kept private and handed back as a plain View by
 * getRoot, while childView is a public field.
 */
package common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The view binding of fragment_test_subjective_download: childView is its action. */
public final class TestSubjectiveBinding {
    private final View root;
    public final View childView;

    public TestSubjectiveBinding(LinearLayout root, TextView childView) {
        this.root = root;
        this.childView = childView;
    }

    public View getRoot() {
        return root;
    }
}
