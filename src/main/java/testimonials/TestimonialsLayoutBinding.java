package testimonials;

import android.view.View;

import com.learn.sweety.R;

/** The binding of the testimonials banner: its button. */
public final class TestimonialsLayoutBinding {
    private final View root;
    public final View testimonialsButton;

    private TestimonialsLayoutBinding(View root) {
        this.root = root;
        testimonialsButton = root.findViewById(R.id.button);
    }

    public static TestimonialsLayoutBinding bind(View view) {
        return new TestimonialsLayoutBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
