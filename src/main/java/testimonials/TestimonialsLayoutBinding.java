package testimonials;

import android.view.View;

import com.learn.sweety.R;

/** The binding of the testimonials banner or featured section: its button. */
public final class TestimonialsLayoutBinding {
    private final View root;
    /** The button, under the names its screens read. */
    public final View testimonialsButton, actionButton;

    private TestimonialsLayoutBinding(View root) {
        this.root = root;
        actionButton = testimonialsButton = root.findViewById(R.id.button);
    }

    public static TestimonialsLayoutBinding bind(View view) {
        return new TestimonialsLayoutBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
