/*
 * Holds the 23 views and nested bindings of the market screen, all passed into the only
 * constructor and kept in final public fields. Each field has the same name and type as a field of
 * FinanceMainHomeBinding, but the two classes share no supertype, so code written against one does
 * not accept the other. The class does not implement ViewBinding.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.smarteist.autoimageslider.SliderView;

/** The view binding of R.layout.fragment_market__finance, the market screen. */
public final class MarketFinanceBinding {
    public final LinearLayout root;
    /**
     * A nested binding of the included card slider. Its inner views are reached through this
     * object, not through fields here.
     */
    public final sliders.CardSliderBinding cardSliderLayout;
    public final LinearLayout commoditiesCvr;
    public final RecyclerView commoditiesRecycler;
    public final RecyclerView commonIndexRecycler;
    public final LinearLayout currenciesCvr;
    public final RecyclerView currenciesRecycler;
    /**
     * featuredStocks is the container for featuredStocksRecycler. The ...Cvr LinearLayouts pair
     * with the RecyclerViews of the same prefix in the same way.
     */
    public final LinearLayout featuredStocks;
    public final RecyclerView featuredStocksRecycler;
    public final NestedScrollView nestedScroll;
    public final LinearLayout searchClick;
    public final ImageView searchIcon;
    public final SliderView slider;
    public final LinearLayout sliderLayout;
    /**
     * Only testimonialsMainLayout is held here. The finance home binding also has a separate
     * testimonialsLayout section.
     */
    public final testimonials.TestimonialsLayoutBinding testimonialsMainLayout;
    public final RecyclerView tickerRecyclerView;
    public final LinearLayout topGainersCvr;
    public final RecyclerView topGainersRecycler;
    public final LinearLayout topLoosersCvr;
    public final RecyclerView topLoosersRecycler;
    public final LinearLayout trendingNewsCvr;
    public final RecyclerView trendingNewsRecycler;
    public final TextView viewAllTrendingNews;

    /**
     * After root, the parameters run in alphabetical order. Eight are RecyclerView and eight more
     * are LinearLayout, so a misplaced argument of the same type compiles and fills the wrong
     * section. Nothing is validated.
     */
    public MarketFinanceBinding(LinearLayout root,
            sliders.CardSliderBinding cardSliderLayout,
            LinearLayout commoditiesCvr,
            RecyclerView commoditiesRecycler,
            RecyclerView commonIndexRecycler,
            LinearLayout currenciesCvr,
            RecyclerView currenciesRecycler,
            LinearLayout featuredStocks,
            RecyclerView featuredStocksRecycler,
            NestedScrollView nestedScroll,
            LinearLayout searchClick,
            ImageView searchIcon,
            SliderView slider,
            LinearLayout sliderLayout,
            testimonials.TestimonialsLayoutBinding testimonialsMainLayout,
            RecyclerView tickerRecyclerView,
            LinearLayout topGainersCvr,
            RecyclerView topGainersRecycler,
            LinearLayout topLoosersCvr,
            RecyclerView topLoosersRecycler,
            LinearLayout trendingNewsCvr,
            RecyclerView trendingNewsRecycler,
            TextView viewAllTrendingNews) {
        this.root = root;
        this.cardSliderLayout = cardSliderLayout;
        this.commoditiesCvr = commoditiesCvr;
        this.commoditiesRecycler = commoditiesRecycler;
        this.commonIndexRecycler = commonIndexRecycler;
        this.currenciesCvr = currenciesCvr;
        this.currenciesRecycler = currenciesRecycler;
        this.featuredStocks = featuredStocks;
        this.featuredStocksRecycler = featuredStocksRecycler;
        this.nestedScroll = nestedScroll;
        this.searchClick = searchClick;
        this.searchIcon = searchIcon;
        this.slider = slider;
        this.sliderLayout = sliderLayout;
        this.testimonialsMainLayout = testimonialsMainLayout;
        this.tickerRecyclerView = tickerRecyclerView;
        this.topGainersCvr = topGainersCvr;
        this.topGainersRecycler = topGainersRecycler;
        this.topLoosersCvr = topLoosersCvr;
        this.topLoosersRecycler = topLoosersRecycler;
        this.trendingNewsCvr = trendingNewsCvr;
        this.trendingNewsRecycler = trendingNewsRecycler;
        this.viewAllTrendingNews = viewAllTrendingNews;
    }

    /**
     * Returns the LinearLayout root unchanged. The return is not an override, because the class
     * does not implement ViewBinding.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
