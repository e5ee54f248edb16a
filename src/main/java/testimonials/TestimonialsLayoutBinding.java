package testimonials;

import android.view.View;

import com.learn.sweety.R;

/** Binding of the featured section include (layout testimonials_main): its action button. */
public final class TestimonialsLayoutBinding {
    private final View root;
    public final View actionButton;

    private TestimonialsLayoutBinding(View root) {
        this.root = root;
        this.actionButton = root.findViewById(R.id.action_button);
    }

    public static TestimonialsLayoutBinding bind(View root) {
        return new TestimonialsLayoutBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
