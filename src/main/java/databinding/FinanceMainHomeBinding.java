/*
 * Holds the 38 views and included sections of the finance home screen, all passed into the only
 * constructor and kept in final public fields. Five of them are nested bindings for included
 * layouts: two card sliders, the info layout, socials, powered-by and two testimonial sections.
 * Callers reach the inner views through those bindings. Every field of MarketFinanceBinding
 * appears here with the same name and type, but the two classes share no supertype, so code
 * written for one does not accept the other. The class does not implement ViewBinding, so getRoot
 * here overrides nothing.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.github.islamkhsh.CardSliderViewPager;
import com.smarteist.autoimageslider.SliderView;

/** The view binding of R.layout.fragment_finance_main_home_layout, the finance home screen. */
public final class FinanceMainHomeBinding {
    public final LinearLayout root;
    /**
     * cardSliderLayout and unpurchasedCourseLayout are two separate instances of the same binding
     * type, one for each included slider. Passing them in swapped order compiles.
     */
    public final sliders.CardSliderBinding cardSliderLayout;
    /**
     * Each ...Cvr LinearLayout is paired with the RecyclerView of the same prefix. featuredStocks,
     * folderFeaturedLayout and normalFeaturedLayout pair the same way with their ...Recycler
     * fields.
     */
    public final LinearLayout commoditiesCvr;
    public final RecyclerView commoditiesRecycler;
    public final RecyclerView commonIndexRecycler;
    public final LinearLayout currenciesCvr;
    public final RecyclerView currenciesRecycler;
    public final LinearLayout cvrSensexOrNifty;
    public final LinearLayout featuredStocks;
    public final RecyclerView featuredStocksRecycler;
    public final LinearLayout folderFeaturedLayout;
    public final RecyclerView folderFeaturedRecycler;
    public final ImageView image;
    public final views.InfoLayoutBinding infoLayout;
    public final RelativeLayout languageHolder;
    public final CardView mainTileLayout;
    public final NestedScrollView nestedScroll;
    public final LinearLayout normalFeaturedLayout;
    public final RecyclerView normalFeaturedRecycler;
    public final common.PoweredByBinding poweredBy;
    public final LinearLayout searchClick;
    public final ImageView searchIcon;
    public final SliderView slider;
    public final LinearLayout sliderLayout;
    public final SocialsBinding socials;
    /**
     * testimonialsLayout is a generic section typed by its CardSliderViewPager, while
     * testimonialsMainLayout is a separate testimonials binding. Both are present and filled
     * independently.
     */
    public final SectionBinding<CardSliderViewPager> testimonialsLayout;
    public final testimonials.TestimonialsLayoutBinding testimonialsMainLayout;
    public final RecyclerView tickerRecyclerView;
    public final RecyclerView tilesRecycler;
    public final LinearLayout topGainersCvr;
    public final RecyclerView topGainersRecycler;
    public final LinearLayout topLoosersCvr;
    public final RecyclerView topLoosersRecycler;
    public final LinearLayout trendingNewsCvr;
    public final RecyclerView trendingNewsRecycler;
    public final sliders.CardSliderBinding unpurchasedCourseLayout;
    public final TextView viewAllTrendingNews;
    public final TextView welcomeTitle;

    /**
     * After root, the parameters run in alphabetical order. Eleven are RecyclerView and eleven
     * more are LinearLayout, so a misplaced argument of the same type still compiles. It shows up
     * only as the wrong list filling the wrong section. Nothing is checked or looked up here.
     */
    public FinanceMainHomeBinding(LinearLayout root,
            sliders.CardSliderBinding cardSliderLayout,
            LinearLayout commoditiesCvr,
            RecyclerView commoditiesRecycler,
            RecyclerView commonIndexRecycler,
            LinearLayout currenciesCvr,
            RecyclerView currenciesRecycler,
            LinearLayout cvrSensexOrNifty,
            LinearLayout featuredStocks,
            RecyclerView featuredStocksRecycler,
            LinearLayout folderFeaturedLayout,
            RecyclerView folderFeaturedRecycler,
            ImageView image,
            views.InfoLayoutBinding infoLayout,
            RelativeLayout languageHolder,
            CardView mainTileLayout,
            NestedScrollView nestedScroll,
            LinearLayout normalFeaturedLayout,
            RecyclerView normalFeaturedRecycler,
            common.PoweredByBinding poweredBy,
            LinearLayout searchClick,
            ImageView searchIcon,
            SliderView slider,
            LinearLayout sliderLayout,
            SocialsBinding socials,
            SectionBinding<CardSliderViewPager> testimonialsLayout,
            testimonials.TestimonialsLayoutBinding testimonialsMainLayout,
            RecyclerView tickerRecyclerView,
            RecyclerView tilesRecycler,
            LinearLayout topGainersCvr,
            RecyclerView topGainersRecycler,
            LinearLayout topLoosersCvr,
            RecyclerView topLoosersRecycler,
            LinearLayout trendingNewsCvr,
            RecyclerView trendingNewsRecycler,
            sliders.CardSliderBinding unpurchasedCourseLayout,
            TextView viewAllTrendingNews,
            TextView welcomeTitle) {
        this.root = root;
        this.cardSliderLayout = cardSliderLayout;
        this.commoditiesCvr = commoditiesCvr;
        this.commoditiesRecycler = commoditiesRecycler;
        this.commonIndexRecycler = commonIndexRecycler;
        this.currenciesCvr = currenciesCvr;
        this.currenciesRecycler = currenciesRecycler;
        this.cvrSensexOrNifty = cvrSensexOrNifty;
        this.featuredStocks = featuredStocks;
        this.featuredStocksRecycler = featuredStocksRecycler;
        this.folderFeaturedLayout = folderFeaturedLayout;
        this.folderFeaturedRecycler = folderFeaturedRecycler;
        this.image = image;
        this.infoLayout = infoLayout;
        this.languageHolder = languageHolder;
        this.mainTileLayout = mainTileLayout;
        this.nestedScroll = nestedScroll;
        this.normalFeaturedLayout = normalFeaturedLayout;
        this.normalFeaturedRecycler = normalFeaturedRecycler;
        this.poweredBy = poweredBy;
        this.searchClick = searchClick;
        this.searchIcon = searchIcon;
        this.slider = slider;
        this.sliderLayout = sliderLayout;
        this.socials = socials;
        this.testimonialsLayout = testimonialsLayout;
        this.testimonialsMainLayout = testimonialsMainLayout;
        this.tickerRecyclerView = tickerRecyclerView;
        this.tilesRecycler = tilesRecycler;
        this.topGainersCvr = topGainersCvr;
        this.topGainersRecycler = topGainersRecycler;
        this.topLoosersCvr = topLoosersCvr;
        this.topLoosersRecycler = topLoosersRecycler;
        this.trendingNewsCvr = trendingNewsCvr;
        this.trendingNewsRecycler = trendingNewsRecycler;
        this.unpurchasedCourseLayout = unpurchasedCourseLayout;
        this.viewAllTrendingNews = viewAllTrendingNews;
        this.welcomeTitle = welcomeTitle;
    }

    /**
     * Returns the LinearLayout root unchanged. The return is not an override, because the class
     * does not implement ViewBinding.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
