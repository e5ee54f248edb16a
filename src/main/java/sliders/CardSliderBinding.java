package sliders;

import android.view.View;

import com.github.islamkhsh.CardSliderViewPager;
import com.learn.sweety.R;

/**
 * Binding of a card slider section (layout card_slider, and its place in the finance layouts):
 * its pager and, for the course offers, its dots. sliderWidget is the pager of the banner slider,
 * or the dots of the course offers.
 */
public final class CardSliderBinding {
    private final View root;
    public final CardSliderViewPager viewPager;
    public final View sliderWidget;

    private CardSliderBinding(View root, View sliderWidget) {
        this.root = root;
        this.viewPager = root.findViewById(R.id.card_slider_view_pager);
        this.sliderWidget = sliderWidget;
    }

    public static CardSliderBinding bind(View root) {
        return bindCardSlider(root);
    }

    public static CardSliderBinding bindCardSlider(View root) {
        return new CardSliderBinding(root, root.findViewById(R.id.card_slider_view_pager));
    }

    public static CardSliderBinding bindCourseSlider(View root) {
        return new CardSliderBinding(root, root.findViewById(R.id.card_slider_indicator));
    }

    public View getRoot() {
        return root;
    }

    public View getSliderRoot() {
        return root;
    }

    public View getCourseRoot() {
        return root;
    }
}
