package layouts;

import android.view.View;

import com.learn.sweety.R;

/**
 * The binding of a card slider section: bindCardSlider, the banner slider (slider its
 * CardSliderViewPager); bindCourseLayout, the offers (viewPager its CardSliderViewPager, slider its
 * CardSliderIndicator).
 */
public final class CardSliderBinding {
    private final View root;
    public final View slider;
    public final View viewPager;

    private CardSliderBinding(View root, View slider, View viewPager) {
        this.root = root;
        this.slider = slider;
        this.viewPager = viewPager;
    }

    public static CardSliderBinding bindCardSlider(View view) {
        return new CardSliderBinding(view, view.findViewById(R.id.card_slider_view_pager), null);
    }

    public static CardSliderBinding bindCourseLayout(View view) {
        return new CardSliderBinding(view, view.findViewById(R.id.card_slider_indicator),
                view.findViewById(R.id.card_slider_view_pager));
    }

    public View getCardSliderRoot() {
        return root;
    }

    public View getCourseLayoutRoot() {
        return root;
    }
}
