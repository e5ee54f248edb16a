/*
 * Inflates R.layout.home and looks up its views once, in the private constructor, so inflate is
 * the only way to get an instance. Plain views go straight into fields. Seven included sections
 * are each wrapped in a Section, which repeats the same 17 lookups under that section's own root.
 * Lookups that find nothing leave null fields, but a section id missing from the layout makes the
 * Section constructor throw NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.learn.sweety.R;
import com.smarteist.autoimageslider.SliderView;

/** The view binding of R.layout.home, the app.home home screen. */
public final class HomeBinding {
    /**
     * Private, with getRoot as the only access. When inflate attaches to the parent, this is the
     * parent view.
     */
    private final View root;
    public final View sliderLayout;
    public final SliderView slider;
    public final Section cardSliderLayout;
    public final Section infoLayout;
    public final View helplineLayout;
    public final TextView helplineNumber;
    public final RecyclerView tilesRecycler;
    public final Section unpurchased;
    public final View doubtsLayout;
    public final RecyclerView doubts;
    public final Section testimonials;
    public final Section testimonialsMainLayout;
    public final Section socials;
    public final Section poweredBy;
    public final View addPost;

    /**
     * The constructor requires that all seven section ids exist in the layout. The plain views
     * only need to be there if they are used.
     */
    private HomeBinding(View root) {
        this.root = root;
        sliderLayout = root.findViewById(R.id.slider_layout);
        slider = root.findViewById(R.id.slider);
        cardSliderLayout = new Section(root.findViewById(R.id.card_slider_layout));
        infoLayout = new Section(root.findViewById(R.id.info_layout));
        helplineLayout = root.findViewById(R.id.helpline_layout);
        helplineNumber = root.findViewById(R.id.helpline_number);
        tilesRecycler = root.findViewById(R.id.tiles_recycler);
        unpurchased = new Section(root.findViewById(R.id.unpurchased));
        doubtsLayout = root.findViewById(R.id.doubts_layout);
        doubts = root.findViewById(R.id.doubts);
        testimonials = new Section(root.findViewById(R.id.testimonials));
        testimonialsMainLayout = new Section(root.findViewById(R.id.testimonials_main_layout));
        socials = new Section(root.findViewById(R.id.socials));
        poweredBy = new Section(root.findViewById(R.id.powered_by));
        addPost = root.findViewById(R.id.add_post);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent itself. In that case every
        // lookup, including those in each Section, searches the whole parent.
        return new HomeBinding(inflater.inflate(R.layout.home, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    /** A section of the screen: its root and the views of it the screen reads (null if it has none). */
    public static final class Section {
        private final View root;
        public final CardSliderViewPager cardSliderViewPager;
        public final CardSliderIndicator cardSliderIndicator;
        public final CardSliderViewPager testimonialsViewPager;
        public final TextView message;
        public final View button;
        public final RecyclerView socialsRecycler;
        public final View socialsHeader;
        public final View socialsLinkOne;
        public final View socialsLinkTwo;
        public final View socialIconOne;
        public final View socialIconTwo;
        public final View socialIconThree;
        public final View socialIconFour;
        public final View socialIconFive;
        public final View socialIconSix;
        public final View socialIconSeven;
        public final View socialIconEight;

        /**
         * Package-private, so only HomeBinding builds sections. root must be non-null.
         * findViewById searches root and all of its descendants, so an id that also appears in a
         * nested layout under this root resolves to the first match.
         */
        Section(View root) {
            this.root = root;
            cardSliderViewPager = root.findViewById(R.id.card_slider_view_pager);
            cardSliderIndicator = root.findViewById(R.id.card_slider_indicator);
            testimonialsViewPager = root.findViewById(R.id.testimonials_view_pager);
            message = root.findViewById(R.id.message);
            button = root.findViewById(R.id.button);
            socialsRecycler = root.findViewById(R.id.socials_recycler);
            socialsHeader = root.findViewById(R.id.socials_header);
            socialsLinkOne = root.findViewById(R.id.socials_link_one);
            socialsLinkTwo = root.findViewById(R.id.socials_link_two);
            socialIconOne = root.findViewById(R.id.social_icon_one);
            socialIconTwo = root.findViewById(R.id.social_icon_two);
            socialIconThree = root.findViewById(R.id.social_icon_three);
            socialIconFour = root.findViewById(R.id.social_icon_four);
            socialIconFive = root.findViewById(R.id.social_icon_five);
            socialIconSix = root.findViewById(R.id.social_icon_six);
            socialIconSeven = root.findViewById(R.id.social_icon_seven);
            socialIconEight = root.findViewById(R.id.social_icon_eight);
        }

        /**
         * Returns the root of the included section, for code that shows or hides the whole
         * section.
         */
        public View getRoot() {
            return root;
        }
    }
}
