/*
 * Holds the 14 views and nested bindings of the third home layout, passed in through the only
 * constructor and kept in final fields. The root is private and exposed only through getRoot. The
 * cardSlider, socials and testimonials fields are bindings of included layouts, so their inner
 * views come from those objects. The class does not implement ViewBinding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.islamkhsh.CardSliderViewPager;
import com.smarteist.autoimageslider.SliderView;

import sliders.CardSliderBinding;

/** Binding of layout fragment_third_home_layout (app.home.HomeFragment2). */
public final class FragmentThirdHomeLayoutBinding {
    /**
     * Private, unlike the other fields. getRoot widens it to View, so a caller that needs the
     * LinearLayout must cast.
     */
    private final LinearLayout root;
    public final CardSliderBinding cardSlider;
    /**
     * These three LinearLayouts sit beside the three RecyclerViews on the next line. courseLayout
     * pairs with courseRecycler and recentVideosLayout with recentVideosRecycler, matched by
     * prefix.
     */
    public final LinearLayout courseLayout, recentVideosLayout, watermarkLayout;
    public final RecyclerView courseRecycler, recentVideosRecycler, tilesRecycler;
    public final Button getHelp;
    public final RelativeLayout languageHolder;
    public final SliderView slider;
    public final SocialsBinding socials;
    public final SectionBinding<CardSliderViewPager> testimonials;
    public final TextView usernameMain;

    /**
     * The parameters run in alphabetical order, not in field declaration order. Three
     * LinearLayouts and three RecyclerViews share types, so swapping courseRecycler and
     * tilesRecycler compiles without error.
     */
    public FragmentThirdHomeLayoutBinding(LinearLayout root, CardSliderBinding cardSlider, LinearLayout courseLayout,
                                          RecyclerView courseRecycler, Button getHelp, RelativeLayout languageHolder,
                                          LinearLayout recentVideosLayout, RecyclerView recentVideosRecycler,
                                          SliderView slider, SocialsBinding socials, SectionBinding<CardSliderViewPager> testimonials,
                                          RecyclerView tilesRecycler, TextView usernameMain, LinearLayout watermarkLayout) {
        this.root = root;
        this.cardSlider = cardSlider;
        this.courseLayout = courseLayout;
        this.courseRecycler = courseRecycler;
        this.getHelp = getHelp;
        this.languageHolder = languageHolder;
        this.recentVideosLayout = recentVideosLayout;
        this.recentVideosRecycler = recentVideosRecycler;
        this.slider = slider;
        this.socials = socials;
        this.testimonials = testimonials;
        this.tilesRecycler = tilesRecycler;
        this.usernameMain = usernameMain;
        this.watermarkLayout = watermarkLayout;
    }

    public View getRoot() {
        return root;
    }
}
