/*
 * Builds a market dashboard screen: a ticker strip, an image or card slider, a row of three
 * shortcut tiles, and horizontal or vertical lists for top gainers, top losers, news, currencies,
 * commodities and featured stocks. onCreateView inflates the layout, looks up every required child
 * view in a fixed order and packs the ones it keeps into a MarketFinanceBinding, failing fast if
 * any is absent. onViewCreated must follow it. It stores the host activity, gets a fragment-scoped
 * SensexDataViewModel, sets up the slider and shortcut row, replays any cached market data, and
 * wires click handlers. Later data callbacks (setSensexNiftyData, showTopGainers and the other
 * show methods) each copy their input, attach a fresh adapter, or hide their section when the
 * input is null or empty. The scroll and click methods read the lists and views those steps
 * filled, so they depend on that order.
 */
package com.tornevo.core.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import helper.RecyclerViewHelper;

import androidx.viewbinding.ViewBindings;

import utils.AppUtils;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.ShareDetailPageActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.FeaturedStocksModel;
import com.tornevo.core.model.IndexesModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.SensexNiftyResponseModelItem;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.viewmodel.SensexDataViewModel;
import com.github.islamkhsh.CardSliderViewPager;
import com.learn.sweety.R;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import home.BaseFragment;
import app.home.DelayedScrollRunnable;
import app.home.DelayedStartRunnable;
import home.HomeClickListener;
import app.home.ScrollAnimatorListener;

import sliders.CardSliderBinding;

import adapter.CardSliderAdapter;
import adapter.CommoditiesAdapter;
import adapter.CurrencyAdapter;
import adapter.FeaturedStocksAdapter;
import adapter.ImageSliderAdapter;
import adapter.IndexesAdapter;
import adapter.ItemClickListener;
import adapter.TickerAdapter;
import adapter.TopGainersAdapter;
import adapter.TopLoosersAdapter;
import adapter.TrendingNewsAdapter;

import databinding.MarketFinanceBinding;
import databinding.SectionBinding;
import databinding.SocialsBinding;

import testimonials.TestimonialsLayoutBinding;

import config.AppConfig;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import com.smarteist.autoimageslider.SliderAnimations;

import listener.CounsellingListener;
import listener.HomeContentListener;
import listener.MarketDataListener;

import logging.Logger;

public final class MarketFragmentFinance extends BaseFragment implements HomeContentListener, CounsellingListener,
        MarketDataListener, TrendingNewsAdapter.TrendingNewsListener, TopGainersAdapter.TopGainersListener,
        TopLoosersAdapter.TopLoosersListener, IndexesAdapter.IndexesListener {
    /**
     * Assigned only at the end of onCreateView, once every required child view has been found.
     * Every other method reads it through a null check that throws
     * UninitializedPropertyAccessException naming "binding", so none of them may run before
     * onCreateView has returned.
     */
    public MarketFinanceBinding binding;
    /**
     * activity holds the host activity. It is set at the start of onViewCreated, and
     * almost every method reads it, so they must not run before that.
     */
    public FragmentActivity activity;
    /**
     * Copy of the featured stocks list from the last showFeaturedStocks call whose inner list was
     * non-empty. It stays null until then, and it is read only inside showFeaturedStocks to fill
     * that call's adapter.
     */
    public ArrayList<FeaturedStocksModel> indexesListFeatureStocks;
    /**
     * Holds the three fixed shortcut entries built in onViewCreated, in the order gainers, losers,
     * news. The IndexesAdapter receives its own list built from this one, so later edits here
     * would not reach the adapter without reassigning its items.
     */
    public ArrayList<IndexesModel> indexesList;
    /**
     * tickerDataList holds the ticker rows shown by setSensexNiftyData.
     */
    public ArrayList<SensexNiftyResponseModelItem> tickerDataList;
    /**
     * topGainerList holds the current top gainers, and topLooserList the current top
     * losers.
     */
    public ArrayList<TopGainerX> topGainerList;
    public ArrayList<TopLooser> topLooserList;
    /**
     * Holds at most 10 items, because showTrendingNews trims its input. It stays null until the
     * first non-empty list arrives, which is why scrollToTrendingNews tests it for null instead of
     * going through an uninitialized-access check.
     */
    public ArrayList<TrendingNew> trendingNewsList;
    /**
     * Copy of the last non-empty commodities list. It is assigned and read only within
     * showCommodities.
     */
    public ArrayList<CommoditiesModel> commoditiesDataList;
    /**
     * Copy of the last non-empty currencies list. It is assigned and read only within
     * showCurrencies.
     */
    public ArrayList<CurrencyModel> currenciesDataList;
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance outlives a
     * recreated view. Its cached getters are what onViewCreated replays before fresh data arrives.
     */
    public SensexDataViewModel sensexDataViewModel;
    /**
     * Read from AppConfig once, when the instance is constructed. It picks between the card slider
     * and the image slider in setupSlider. Changing the config later does not affect an existing
     * fragment.
     */
    public final boolean isCardSliderEnabled = AppConfig.isCardSliderEnabled();
    /**
     * When true, onViewCreated hides slider_layout and never asks sliderViewModel to fetch slider
     * data. setupSlider still runs.
     */
    public final boolean isSliderDisabled = AppConfig.isSliderDisabled();
    /**
     * Controls only whether the testimonials block is visible. It has no effect on whether
     * testimonial data is loaded.
     */
    public final boolean isTestimonialsEnabled = AppConfig.isTestimonialsEnabled();
    /**
     * Passed unchanged to SliderView.setScrollTimeInSec, and only on the image slider path. The
     * card slider path does not use it.
     */
    public final int scrollTimeInSec = AppConfig.getSliderScrollTime();
    /**
     * tickerAdapter holds the ticker adapter. It is created once in onViewCreated and read
     * through getTickerAdapter.
     */
    public TickerAdapter tickerAdapter;

    /**
     * Only enforces that the argument is non-null, which throws NullPointerException otherwise.
     * The shares themselves are not shown by this screen.
     */
    @Override
    public void showAllShares(List<AllShareModel> allShareDataModel) {
        Intrinsics.checkNotNullParameter(allShareDataModel, "allShareDataModel");
    }

    /**
     * Course categories are not shown on this screen, so the callback is a deliberate no-op.
     */
    @Override
    public void onCourseCategoriesLoaded(List<CourseCategoryItem> list) {
        // Empty implementation
    }

    /**
     * Requires the host activity to be a MainActivity. Any other host makes the cast throw
     * ClassCastException. Before onViewCreated has set activity, the call throws
     * UninitializedPropertyAccessException.
     */
    @Override
    public void openMainMenu() {
        FragmentActivity activity = this.activity;
        if (activity != null) {
            ((MainActivity) activity).openDrawer();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    /**
     * Inflates the screen and checks required children in a fixed order: card slider, commodities,
     * indexes, currencies, featured stocks, scroll view, search, slider, socials, testimonials,
     * ticker, gainers, losers, news and course slider. The first lookup that returns null decides
     * missingId, and the method then throws. Several lookups, such as the titles, cvrFrame and
     * relativeLayout2, only test that the view exists and discard it, because the
     * MarketFinanceBinding constructor does not take them.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater throws NullPointerException before anything is inflated.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int missingId;
        // With a null parent and attachToRoot false, the view comes back unattached. The fragment
        // framework attaches the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_market__finance, null, false);
        // The card slider is a nested layout. It gets its own child binding, which is later
        // reached through binding.cardSliderLayout.
        View cardSliderView = ViewBindings.findChildViewById(inflate, R.id.card_slider_layout);
        if (cardSliderView != null) {
            CardSliderBinding cardSliderBinding = CardSliderBinding.bindCardSlider(cardSliderView);
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.commodities_cvr);
            if (linearLayout != null) {
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.commodities_recycler);
                if (recyclerView != null) {
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.commodities_title)) != null) {
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.commonIndexRecycler);
                        if (recyclerView2 != null) {
                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.common_indexes)) != null) {
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.currencies_cvr);
                                if (linearLayout2 != null) {
                                    RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.currencies_recycler);
                                    if (recyclerView3 != null) {
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.currencies_title)) != null) {
                                            if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.cvrFrame)) != null) {
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.featured_stocks);
                                                if (linearLayout3 != null) {
                                                    RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.featured_stocks_recycler);
                                                    if (recyclerView4 != null) {
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.featured_stocks_title)) != null) {
                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.nestedScroll);
                                                            if (nestedScrollView != null) {
                                                                if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.relativeLayout2)) != null) {
                                                                    if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.search)) != null) {
                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.searchClick);
                                                                        if (linearLayout4 != null) {
                                                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.search_icon);
                                                                            if (imageView != null) {
                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.search_text)) != null) {
                                                                                    SliderView sliderView = (SliderView) ViewBindings.findChildViewById(inflate, R.id.slider);
                                                                                    if (sliderView != null) {
                                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.slider_layout);
                                                                                        if (linearLayout5 != null) {
                                                                                            View socialsView = ViewBindings.findChildViewById(inflate, R.id.socials);
                                                                                            if (socialsView != null) {
                                                                                                // The returned binding is not stored. Only the
                                                                                                // presence check on socials affects whether
                                                                                                // inflation succeeds.
                                                                                                SocialsBinding.bind(socialsView);
                                                                                                View testimonialsView = ViewBindings.findChildViewById(inflate, R.id.testimonials_layout);
                                                                                                if (testimonialsView != null) {
                                                                                                    // Also bound and dropped. Only
                                                                                                    // testimonials_main_layout below is kept in the
                                                                                                    // screen binding, and onViewCreated toggles its
                                                                                                    // visibility.
                                                                                                    SectionBinding.bindTestimonials(testimonialsView);
                                                                                                    View testimonialsMainView = ViewBindings.findChildViewById(inflate, R.id.testimonials_main_layout);
                                                                                                    if (testimonialsMainView != null) {
                                                                                                        // Kept as testimonialsMainLayout in the screen
                                                                                                        // binding, because onViewCreated shows or hides its
                                                                                                        // root according to isTestimonialsEnabled.
                                                                                                        TestimonialsLayoutBinding testimonialsBinding = TestimonialsLayoutBinding.bind(testimonialsMainView);
                                                                                                        RecyclerView recyclerView5 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.tickerRecyclerView);
                                                                                                        if (recyclerView5 != null) {
                                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                                                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.top_gainers_cvr);
                                                                                                                if (linearLayout6 != null) {
                                                                                                                    RecyclerView recyclerView6 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.top_gainers_recycler);
                                                                                                                    if (recyclerView6 != null) {
                                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.top_gainers_title)) != null) {
                                                                                                                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.top_loosers_cvr);
                                                                                                                            if (linearLayout7 != null) {
                                                                                                                                RecyclerView recyclerView7 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.top_loosers_recycler);
                                                                                                                                if (recyclerView7 != null) {
                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.top_loosers_title)) != null) {
                                                                                                                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.trending_news_cvr);
                                                                                                                                        if (linearLayout8 != null) {
                                                                                                                                            RecyclerView recyclerView8 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.trending_news_recycler);
                                                                                                                                            if (recyclerView8 != null) {
                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.trending_news_title)) != null) {
                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txts)) != null) {
                                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txts_looser)) != null) {
                                                                                                                                                            View unpurchasedCourseView = ViewBindings.findChildViewById(inflate, R.id.unpurchased_course_layout);
                                                                                                                                                            if (unpurchasedCourseView != null) {
                                                                                                                                                                // The course slider binding is created and
                                                                                                                                                                // discarded. The presence check on
                                                                                                                                                                // unpurchased_course_layout is what matters for the
                                                                                                                                                                // outcome.
                                                                                                                                                                CardSliderBinding.bindCourseSlider(unpurchasedCourseView);
                                                                                                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.viewAllTrendingNews);
                                                                                                                                                                if (textView != null) {
                                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.welcome_title)) != null) {
                                                                                                                                                                        // The layout's root element must be a LinearLayout,
                                                                                                                                                                        // or this cast throws ClassCastException.
                                                                                                                                                                        LinearLayout root = (LinearLayout) inflate;
                                                                                                                                                                        // The constructor is positional. Every argument must
                                                                                                                                                                        // stay in the order MarketFinanceBinding declares,
                                                                                                                                                                        // or views end up under the wrong field names
                                                                                                                                                                        // without any compile error when the types match,
                                                                                                                                                                        // for example two RecyclerViews swapped.
                                                                                                                                                                        this.binding = new MarketFinanceBinding(root, cardSliderBinding, linearLayout, recyclerView, recyclerView2, linearLayout2, recyclerView3, linearLayout3, recyclerView4, nestedScrollView, linearLayout4, imageView, sliderView, linearLayout5, testimonialsBinding, recyclerView5, linearLayout6, recyclerView6, linearLayout7, recyclerView7, linearLayout8, recyclerView8, textView);
                                                                                                                                                                        // Root comes from inflate, which is non-null here,
                                                                                                                                                                        // so this check always passes.
                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                                                                                        return root;
                                                                                                                                                                    }
                                                                                                                                                                    missingId = R.id.welcome_title;
                                                                                                                                                                }
                                                                                                                                                                else {
                                                                                                                                                                    missingId = R.id.viewAllTrendingNews;
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                            else {
                                                                                                                                                                missingId = R.id.unpurchased_course_layout;
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                        else {
                                                                                                                                                            missingId = R.id.txts_looser;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                    else {
                                                                                                                                                        missingId = R.id.txts;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                                else {
                                                                                                                                                    missingId = R.id.trending_news_title;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            else {
                                                                                                                                                missingId = R.id.trending_news_recycler;
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        else {
                                                                                                                                            missingId = R.id.trending_news_cvr;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                    else {
                                                                                                                                        missingId = R.id.top_loosers_title;
                                                                                                                                    }
                                                                                                                                }
                                                                                                                                else {
                                                                                                                                    missingId = R.id.top_loosers_recycler;
                                                                                                                                }
                                                                                                                            }
                                                                                                                            else {
                                                                                                                                missingId = R.id.top_loosers_cvr;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        else {
                                                                                                                            missingId = R.id.top_gainers_title;
                                                                                                                        }
                                                                                                                    }
                                                                                                                    else {
                                                                                                                        missingId = R.id.top_gainers_recycler;
                                                                                                                    }
                                                                                                                }
                                                                                                                else {
                                                                                                                    missingId = R.id.top_gainers_cvr;
                                                                                                                }
                                                                                                            }
                                                                                                            else {
                                                                                                                missingId = R.id.title;
                                                                                                            }
                                                                                                        }
                                                                                                        else {
                                                                                                            missingId = R.id.tickerRecyclerView;
                                                                                                        }
                                                                                                    }
                                                                                                    else {
                                                                                                        missingId = R.id.testimonials_main_layout;
                                                                                                    }
                                                                                                }
                                                                                                else {
                                                                                                    missingId = R.id.testimonials_layout;
                                                                                                }
                                                                                            }
                                                                                            else {
                                                                                                missingId = R.id.socials;
                                                                                            }
                                                                                        }
                                                                                        else {
                                                                                            missingId = R.id.slider_layout;
                                                                                        }
                                                                                    }
                                                                                    else {
                                                                                        missingId = R.id.slider;
                                                                                    }
                                                                                }
                                                                                else {
                                                                                    missingId = R.id.search_text;
                                                                                }
                                                                            }
                                                                            else {
                                                                                missingId = R.id.search_icon;
                                                                            }
                                                                        }
                                                                        else {
                                                                            missingId = R.id.searchClick;
                                                                        }
                                                                    }
                                                                    else {
                                                                        missingId = R.id.search;
                                                                    }
                                                                }
                                                                else {
                                                                    missingId = R.id.relativeLayout2;
                                                                }
                                                            }
                                                            else {
                                                                missingId = R.id.nestedScroll;
                                                            }
                                                        }
                                                        else {
                                                            missingId = R.id.featured_stocks_title;
                                                        }
                                                    }
                                                    else {
                                                        missingId = R.id.featured_stocks_recycler;
                                                    }
                                                }
                                                else {
                                                    missingId = R.id.featured_stocks;
                                                }
                                            }
                                            else {
                                                missingId = R.id.cvrFrame;
                                            }
                                        }
                                        else {
                                            missingId = R.id.currencies_title;
                                        }
                                    }
                                    else {
                                        missingId = R.id.currencies_recycler;
                                    }
                                }
                                else {
                                    missingId = R.id.currencies_cvr;
                                }
                            }
                            else {
                                missingId = R.id.common_indexes;
                            }
                        }
                        else {
                            missingId = R.id.commonIndexRecycler;
                        }
                    }
                    else {
                        missingId = R.id.commodities_title;
                    }
                }
                else {
                    missingId = R.id.commodities_recycler;
                }
            }
            else {
                missingId = R.id.commodities_cvr;
            }
        }
        else {
            missingId = R.id.card_slider_layout;
        }
        // Reached only after a failed lookup. For example, if commodities_recycler is absent, its
        // else branch sets missingId, and the message ends with that resource's full name in the
        // usual "package:id/commodities_recycler" form.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Setup order matters. activity is set first because nearly every later step reads it. The
     * lists are created before the cached replay and before any scroll handler can run, and the
     * click listeners are attached last.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity at this point.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        this.activity = requireActivity;
        // A fragment-scoped view model survives view recreation while this fragment instance
        // lives, so the cached getters below may already hold data from an earlier view.
        this.sensexDataViewModel = (SensexDataViewModel) new ViewModelProvider(this).get(SensexDataViewModel.class);
        // A disabled slider removes slider_layout from layout entirely. The fetch branch is
        // skipped, so no slider request is made.
        if (this.isSliderDisabled) {
            MarketFinanceBinding marketFinanceBinding = this.binding;
            if (marketFinanceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            marketFinanceBinding.sliderLayout.setVisibility(View.GONE);
        } else {
            // The request goes to sliderViewModel, which this class inherits. setupSlider runs
            // immediately after and uses whatever getSliderData returns at that moment, which may
            // be null or empty.
            this.sliderViewModel.fetchSliderData(this, false);
        }
        // Runs in both branches. When the slider is disabled, the visibility changes inside
        // setupSlider happen within a layout that is already GONE.
        setupSlider();
        // indexesList, tickerDataList, topGainerList and topLooserList must exist before
        // the cached data below is replayed. setSensexNiftyData and the scroll handlers read them
        // and throw if they are still unset.
        this.indexesList = new ArrayList<>();
        // The three tiles are appended in a fixed order: gainers, then losers, then news. The
        // adapter shows them in that list order.
        IndexesModel indexesModel = new IndexesModel("2", "Top \nGainers", R.drawable.top_gainers);
        ArrayList<IndexesModel> arrayList = this.indexesList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("indexesList");
            throw null;
        }
        arrayList.add(indexesModel);
        ArrayList<IndexesModel> arrayList2 = this.indexesList;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("indexesList");
            throw null;
        }
        arrayList2.add(new IndexesModel("3", "Top \nLosers", R.drawable.top_losers));
        ArrayList<IndexesModel> arrayList3 = this.indexesList;
        if (arrayList3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("indexesList");
            throw null;
        }
        arrayList3.add(new IndexesModel("4", "News", R.drawable.trending_news));
        MarketFinanceBinding marketFinanceBinding2 = this.binding;
        if (marketFinanceBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Horizontal and not reversed, so the first tile sits at the start edge.
        RecyclerViewHelper.applyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false, marketFinanceBinding2.commonIndexRecycler);
        MarketFinanceBinding marketFinanceBinding3 = this.binding;
        if (marketFinanceBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The tile count is fixed at three, so fixed size lets the RecyclerView skip relayout of
        // its parent when items change.
        marketFinanceBinding3.commonIndexRecycler.setHasFixedSize(true);
        FragmentActivity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // The adapter receives this fragment as its listener, so tile taps are delivered back to
        // methods of this class.
        IndexesAdapter indexesAdapter = new IndexesAdapter(activity, this);
        MarketFinanceBinding marketFinanceBinding4 = this.binding;
        if (marketFinanceBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        marketFinanceBinding4.commonIndexRecycler.setAdapter(indexesAdapter);
        ArrayList<IndexesModel> arrayList4 = this.indexesList;
        if (arrayList4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("indexesList");
            throw null;
        }
        // The adapter gets its own list built from indexesList and is then refreshed in full.
        indexesAdapter.items = CollectionsKt.toList(arrayList4);
        indexesAdapter.notifyDataSetChanged();
        this.tickerDataList = new ArrayList<>();
        this.topGainerList = new ArrayList<>();
        this.topLooserList = new ArrayList<>();
        // Created only when absent. If the view is recreated for the same fragment instance, the
        // existing adapter is reused, and setSensexNiftyData clears its items before refilling.
        if (this.tickerAdapter == null) {
            FragmentActivity activity2 = this.activity;
            if (activity2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            this.tickerAdapter = new TickerAdapter(activity2);
        }
        SensexDataViewModel sensexDataViewModel = this.sensexDataViewModel;
        if (sensexDataViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sensexDataViewModel");
            throw null;
        }
        // Each cached result is replayed only when non-empty. An empty cache is skipped entirely,
        // so the hide-on-empty branches of the show methods are not triggered by the replay, only
        // by later callbacks.
        if (!AppUtils.isNullOrEmpty(sensexDataViewModel.getCachedSenNifty())) {
            SensexDataViewModel sensexDataViewModel2 = this.sensexDataViewModel;
            if (sensexDataViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sensexDataViewModel");
                throw null;
            }
            setSensexNiftyData(sensexDataViewModel2.getCachedSenNifty());
        }
        SensexDataViewModel sensexDataViewModel3 = this.sensexDataViewModel;
        if (sensexDataViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sensexDataViewModel");
            throw null;
        }
        // Replaying gainers and losers also replaces topGainerList and topLooserList, which
        // scrollToTopGainers and scrollToTopLoosers test for emptiness.
        if (!AppUtils.isNullOrEmpty(sensexDataViewModel3.getTopGainers())) {
            SensexDataViewModel sensexDataViewModel4 = this.sensexDataViewModel;
            if (sensexDataViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sensexDataViewModel");
                throw null;
            }
            showTopGainers(sensexDataViewModel4.getTopGainers());
        }
        SensexDataViewModel sensexDataViewModel5 = this.sensexDataViewModel;
        if (sensexDataViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sensexDataViewModel");
            throw null;
        }
        if (!AppUtils.isNullOrEmpty(sensexDataViewModel5.getTopLoosers())) {
            SensexDataViewModel sensexDataViewModel6 = this.sensexDataViewModel;
            if (sensexDataViewModel6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sensexDataViewModel");
                throw null;
            }
            showTopLoosers(sensexDataViewModel6.getTopLoosers());
        }
        SensexDataViewModel sensexDataViewModel7 = this.sensexDataViewModel;
        if (sensexDataViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sensexDataViewModel");
            throw null;
        }
        // Replayed news goes through showTrendingNews, so the 10-item cap also applies to cached
        // news.
        if (!AppUtils.isNullOrEmpty(sensexDataViewModel7.getTrendingNews())) {
            SensexDataViewModel sensexDataViewModel8 = this.sensexDataViewModel;
            if (sensexDataViewModel8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sensexDataViewModel");
                throw null;
            }
            showTrendingNews(sensexDataViewModel8.getTrendingNews());
        }
        Looper mainLooper = Looper.getMainLooper();
        // The runnable runs on the main thread 500 ms after this point, with this fragment and the
        // value 2. What it does with them is defined in DelayedStartRunnable.
        new Handler(mainLooper).postDelayed(new DelayedStartRunnable(this, 2), 500L);
        MarketFinanceBinding marketFinanceBinding5 = this.binding;
        if (marketFinanceBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Testimonials are shown only when isTestimonialsEnabled is set. This is independent of whether
        // any testimonial data exists.
        marketFinanceBinding5.testimonialsMainLayout.getRoot().setVisibility(this.isTestimonialsEnabled ? View.VISIBLE : View.GONE);
        MarketFinanceBinding marketFinanceBinding6 = this.binding;
        if (marketFinanceBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener receives this fragment and the value 17. The action it performs is defined
        // by ItemClickListener.
        marketFinanceBinding6.viewAllTrendingNews.setOnClickListener(new ItemClickListener(this, 17));
        MarketFinanceBinding marketFinanceBinding7 = this.binding;
        if (marketFinanceBinding7 != null) {
            // Attached last, after every section has been configured. The search tap is handled by
            // HomeClickListener with this fragment and the value 2.
            marketFinanceBinding7.searchClick.setOnClickListener(new HomeClickListener(this, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The message is always written to the log first. The toast then needs activity, so before
     * onViewCreated the call logs and then throws UninitializedPropertyAccessException.
     */
    public void showMessage(String str) {
        Logger.log(str);
        FragmentActivity activity = this.activity;
        if (activity != null) {
            Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    /**
     * Animates the outer NestedScrollView from its current scroll position to the top edge of the
     * gainers section over 500 ms. ScrollAnimatorListener receives each intermediate value. For
     * example, scrollY 120 with a section top of 900 animates 120 to 900.
     */
    @Override
    public void scrollToTopGainers() {
        ArrayList<TopGainerX> arrayList = this.topGainerList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topGainerList");
            throw null;
        }
        // onViewCreated sets topGainerList to an empty list, so a tap that arrives before any
        // gainers shows the toast rather than throwing. Only a call before onViewCreated hits the
        // uninitialized check.
        if (arrayList.size() > 0) {
            MarketFinanceBinding marketFinanceBinding = this.binding;
            if (marketFinanceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // getTop is the offset inside the section's direct parent. It equals a scroll position
            // only while the section sits directly in the scroll view's content layout.
            int top = marketFinanceBinding.topGainersCvr.getTop();
            MarketFinanceBinding marketFinanceBinding2 = this.binding;
            if (marketFinanceBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ValueAnimator ofInt = ValueAnimator.ofInt(marketFinanceBinding2.nestedScroll.getScrollY(), top);
            ofInt.addUpdateListener(new ScrollAnimatorListener(this, 1));
            // Each call starts a new animator. Earlier ones are not cancelled, so rapid repeated
            // taps run overlapping animations toward the same target.
            ofInt.setDuration(500L);
            ofInt.start();
        }
        else {
            showMessage("No data found");
        }
    }

    /**
     * Same flow as scrollToTopGainers, but it targets the losers section, tests topLooserList, and
     * passes 0 to ScrollAnimatorListener.
     */
    @Override
    public void scrollToTopLoosers() {
        ArrayList<TopLooser> arrayList = this.topLooserList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topLooserList");
            throw null;
        }
        if (arrayList.size() > 0) {
            MarketFinanceBinding marketFinanceBinding = this.binding;
            if (marketFinanceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The target is the losers container's top edge, measured in its parent, as in
            // scrollToTopGainers.
            int top = marketFinanceBinding.topLoosersCvr.getTop();
            MarketFinanceBinding marketFinanceBinding2 = this.binding;
            if (marketFinanceBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ValueAnimator ofInt = ValueAnimator.ofInt(marketFinanceBinding2.nestedScroll.getScrollY(), top);
            ofInt.addUpdateListener(new ScrollAnimatorListener(this, 0));
            ofInt.setDuration(500L);
            ofInt.start();
        }
        else {
            showMessage("No data found");
        }
    }

    /**
     * Same animation flow as the other two scroll methods, targeting trendingNewsCvr. Unlike them,
     * the list it tests is not created in onViewCreated.
     */
    @Override
    public void scrollToTrendingNews() {
        // trendingNewsList is assigned only by showTrendingNews with non-empty data. Until then it
        // is null, and the user is told there is no data.
        ArrayList<TrendingNew> arrayList = this.trendingNewsList;
        // Both null and empty lead to the toast. In practice, empty does not occur here, because
        // showTrendingNews only assigns the list from non-empty input.
        if (arrayList != null && arrayList.size() > 0) {
            MarketFinanceBinding marketFinanceBinding = this.binding;
            if (marketFinanceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int top = marketFinanceBinding.trendingNewsCvr.getTop();
            MarketFinanceBinding marketFinanceBinding2 = this.binding;
            if (marketFinanceBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ValueAnimator ofInt = ValueAnimator.ofInt(marketFinanceBinding2.nestedScroll.getScrollY(), top);
            ofInt.addUpdateListener(new ScrollAnimatorListener(this, 0));
            ofInt.setDuration(500L);
            ofInt.start();
        }
        else {
            showMessage("No data found");
        }
    }

    /**
     * An empty ticker id is ignored without feedback. getTicker_id is dereferenced directly, so it
     * must return non-null.
     */
    @Override
    public void onTopGainerClick(TopGainerX topGainerX) {
        if (topGainerX.getTicker_id().length() > 0) {
            FragmentActivity activity = this.activity;
            if (activity != null) {
                // The id travels as the "TICKER_ID" string extra. The detail screen must read the
                // same key.
                startActivity(new Intent(activity, ShareDetailPageActivity.class).putExtra("TICKER_ID", topGainerX.getTicker_id()));
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
    }

    @Override
    public void onTopLooserClick(TopLooser topLooser) {
        // An empty ticker id is ignored silently, as in onTopGainerClick.
        if (topLooser.getTicker_id().length() > 0) {
            FragmentActivity activity = this.activity;
            if (activity != null) {
                startActivity(new Intent(activity, ShareDetailPageActivity.class).putExtra("TICKER_ID", topLooser.getTicker_id()));
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
    }

    /**
     * Builds one share text: a fixed prefix, the news title, a newline, "Details here:" with the
     * link, then a fixed promotional line. For example, title "A" and link "B" give
     * prefix+"A\nDetails here:B \n" followed by the promotional text.
     */
    @Override
    public void shareTrendingNews(TrendingNew trendingNew) {
        FragmentActivity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        AppUtils.shareText(activity,
                new StringBuilder("\ud83c\udf0d Market news: ").append(trendingNew.getTitle())
                .append("\nDetails here:").append(trendingNew.getLink())
                .append(" \nCheckout more Market news Download the Market Academy app now: https://play.google.com/store/apps/details?id=com.example.marketacademy")
                .toString());
    }

    /**
     * Checks connectivity first. Offline, the user sees "No Internet" and no activity is started.
     * Online, the news link and title are handed to WebViewActivity as the "url" and "title"
     * extras.
     */
    @Override
    public void onTrendingNewsClick(TrendingNew trendingNew) {
        FragmentActivity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        if (AppUtils.isOnline(activity)) {
            // Any exception while building or starting the intent, such as a missing activity
            // declaration, is caught and only logged. The user gets no message.
            try {
                FragmentActivity activity2 = this.activity;
                if (activity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                Intent intent = new Intent(activity2, WebViewActivity.class);
                intent.putExtra("url", trendingNew.getLink());
                intent.putExtra("title", trendingNew.getTitle());
                startActivity(intent);
            } catch (Exception e) {
                Logger.log("Technical issue");
            }
        } else {
            showMessage("No Internet");
        }
    }

    /**
     * The response is a collection of ticker items, since it is passed to addAll. A non-empty
     * response rebuilds the ticker: it shows the strip, refreshes tickerDataList, installs a new
     * horizontal layout manager, schedules the auto-scroll runnable, and refills the adapter with
     * the data twice. A null or empty response only hides the strip.
     */
    @Override
    @SuppressLint({"UseCompatLoadingForDrawables", "ResourceAsColor"})
    public void setSensexNiftyData(SensexNiftyResponseModel sensexNiftyResponseModel) {
        if (!AppUtils.isNullOrEmpty(sensexNiftyResponseModel)) {
            MarketFinanceBinding marketFinanceBinding = this.binding;
            if (marketFinanceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Made visible again on every non-empty response, so a strip hidden by an earlier
            // empty response reappears.
            marketFinanceBinding.tickerRecyclerView.setVisibility(View.VISIBLE);
            ArrayList<SensexNiftyResponseModelItem> arrayList = this.tickerDataList;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tickerDataList");
                throw null;
            }
            // tickerDataList is reused across calls. It is emptied here and then refilled from the
            // new response, so it always mirrors the latest data.
            if (!AppUtils.isNullOrEmpty(arrayList)) {
                ArrayList<SensexNiftyResponseModelItem> arrayList2 = this.tickerDataList;
                if (arrayList2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tickerDataList");
                    throw null;
                }
                arrayList2.clear();
            }
            ArrayList<SensexNiftyResponseModelItem> arrayList3 = this.tickerDataList;
            if (arrayList3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tickerDataList");
                throw null;
            }
            // The null check repeats what isNullOrEmpty already ruled out above. addAll then
            // copies the response's items into tickerDataList.
            Intrinsics.checkNotNull(sensexNiftyResponseModel);
            arrayList3.addAll(sensexNiftyResponseModel);
            FragmentActivity activity = this.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // The anonymous manager only changes smoothScrollToPosition, so that programmatic
            // smooth scrolls use a LinearSmoothScroller bound to the activity.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    Intrinsics.checkNotNullParameter(state, "state");
                    FragmentActivity activity2 = MarketFragmentFinance.this.activity;
                    if (activity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(activity2);
                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);
                }
            };
            // The holder's value starts at 0 and is shared only with the runnable posted below.
            // Each call therefore starts its own scroll state from 0.
            Ref.IntRef scrollStateHolder = new Ref.IntRef();
            Handler handler = new Handler(Looper.getMainLooper());
            // Every call to setSensexNiftyData posts a new DelayedScrollRunnable with its own
            // position holder and this handler. It runs 500 ms later on the main thread.
            handler.postDelayed(new DelayedScrollRunnable(this, scrollStateHolder, handler), 500L);
            // Orientation is set after the runnable is posted, but the runnable runs 500 ms later
            // on the same main thread, so the manager is horizontal by then.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            MarketFinanceBinding marketFinanceBinding2 = this.binding;
            if (marketFinanceBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A new layout manager replaces the previous one on every call, and the anonymous
            // smoothScrollToPosition override applies only to this newest manager.
            marketFinanceBinding2.tickerRecyclerView.setLayoutManager(linearLayoutManager);
            MarketFinanceBinding marketFinanceBinding3 = this.binding;
            if (marketFinanceBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            marketFinanceBinding3.tickerRecyclerView.setHasFixedSize(true);
            MarketFinanceBinding marketFinanceBinding4 = this.binding;
            if (marketFinanceBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Keeps up to 1000 off-screen item views without recycling them. The doubled ticker
            // list is bound once and then reused while scrolling.
            marketFinanceBinding4.tickerRecyclerView.setItemViewCacheSize(1000);
            MarketFinanceBinding marketFinanceBinding5 = this.binding;
            if (marketFinanceBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            marketFinanceBinding5.tickerRecyclerView.setDrawingCacheEnabled(true);
            MarketFinanceBinding marketFinanceBinding6 = this.binding;
            if (marketFinanceBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            marketFinanceBinding6.tickerRecyclerView.setDrawingCacheQuality(1048576);
            // The result is discarded. The call only makes the method throw early if tickerAdapter
            // has not been created by onViewCreated.
            getTickerAdapter();
            // The adapter's items are cleared and refilled from tickerDataList, so repeated calls
            // replace the ticker content rather than adding to it.
            TickerAdapter tickerAdapter = getTickerAdapter();
            // Clearing first means the adapter never keeps rows from an earlier response. Each
            // notify call makes the adapter reflect its list after that step.
            tickerAdapter.items.clear();
            tickerAdapter.notifyDataSetChanged();
            TickerAdapter tickerAdapter2 = getTickerAdapter();
            ArrayList<SensexNiftyResponseModelItem> arrayList4 = this.tickerDataList;
            if (arrayList4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tickerDataList");
                throw null;
            }
            tickerAdapter2.items.addAll(arrayList4);
            tickerAdapter2.notifyDataSetChanged();
            // The ticker shows the list twice so it can keep scrolling
            TickerAdapter tickerAdapter3 = getTickerAdapter();
            ArrayList<SensexNiftyResponseModelItem> arrayList5 = this.tickerDataList;
            if (arrayList5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tickerDataList");
                throw null;
            }
            // After this second addAll the adapter holds tickerDataList twice in order. For example,
            // 5 ticker entries become 10 adapter rows: A..E then A..E.
            tickerAdapter3.items.addAll(arrayList5);
            tickerAdapter3.notifyDataSetChanged();
            MarketFinanceBinding marketFinanceBinding7 = this.binding;
            if (marketFinanceBinding7 != null) {
                // The adapter is attached after its items are filled, so the RecyclerView lays out
                // the full doubled list under the newly installed layout manager.
                marketFinanceBinding7.tickerRecyclerView.setAdapter(getTickerAdapter());
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        else {
            // A null or empty response hides the whole ticker row. tickerDataList and the adapter
            // keep their previous contents.
            MarketFinanceBinding marketFinanceBinding8 = this.binding;
            if (marketFinanceBinding8 != null) {
                marketFinanceBinding8.tickerRecyclerView.setVisibility(View.GONE);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * A non-empty list replaces topGainerList with a copy and attaches a brand-new
     * TopGainersAdapter. A null or empty list hides the gainers container and leaves topGainerList
     * as it was.
     */
    @Override
    public void showTopGainers(List<TopGainerX> list) {
        // A null argument throws before the emptiness check. An empty list takes the hide branch.
        Intrinsics.checkNotNullParameter(list, "topGainersData");
        if (!AppUtils.isNullOrEmpty(list)) {
            // A fresh list replaces the previous one on each call, so topGainerList never
            // aliases the caller's list. It stays the source for scrollToTopGainers.
            ArrayList<TopGainerX> arrayList = new ArrayList<>();
            this.topGainerList = arrayList;
            arrayList.addAll(list);
            MarketFinanceBinding marketFinanceBinding = this.binding;
            if (marketFinanceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Horizontal and not reversed, as for the other horizontal sections.
            RecyclerViewHelper.applyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false, marketFinanceBinding.topGainersRecycler);
            MarketFinanceBinding marketFinanceBinding2 = this.binding;
            if (marketFinanceBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            marketFinanceBinding2.topGainersRecycler.setHasFixedSize(true);
            FragmentActivity activity = this.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // This fragment is passed as the adapter's callback. The meaning of the false flag is
            // defined by TopGainersAdapter.
            TopGainersAdapter topGainersAdapter = new TopGainersAdapter(activity, this, false);
            MarketFinanceBinding marketFinanceBinding3 = this.binding;
            if (marketFinanceBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            marketFinanceBinding3.topGainersRecycler.setAdapter(topGainersAdapter);
            ArrayList<TopGainerX> arrayList2 = this.topGainerList;
            if (arrayList2 != null) {
                // The adapter receives the same list object that topGainerList holds, not a
                // further copy.
                topGainersAdapter.setItems(arrayList2);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("topGainerList");
            throw null;
        }
        MarketFinanceBinding marketFinanceBinding4 = this.binding;
        if (marketFinanceBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only the container is hidden. The recycler keeps whatever adapter an earlier call
        // attached.
        marketFinanceBinding4.topGainersCvr.setVisibility(View.GONE);
    }

    /**
     * Mirrors showTopGainers for losers: a copy goes into topLooserList and a new
     * TopLoosersAdapter is attached, or the losers container is hidden on empty input.
     */
    @Override
    public void showTopLoosers(List<TopLooser> list) {
        Intrinsics.checkNotNullParameter(list, "topLoosersData");
        if (!AppUtils.isNullOrEmpty(list)) {
            // A fresh copy replaces topLooserList, which scrollToTopLoosers checks for
            // emptiness.
            ArrayList<TopLooser> arrayList = new ArrayList<>();
            this.topLooserList = arrayList;
            arrayList.addAll(list);
            MarketFinanceBinding marketFinanceBinding = this.binding;
            if (marketFinanceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerViewHelper.applyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false, marketFinanceBinding.topLoosersRecycler);
            MarketFinanceBinding marketFinanceBinding2 = this.binding;
            if (marketFinanceBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            marketFinanceBinding2.topLoosersRecycler.setHasFixedSize(true);
            FragmentActivity activity = this.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // This fragment is passed as the adapter's callback, with the same false flag as the
            // gainers adapter.
            TopLoosersAdapter topLoosersAdapter = new TopLoosersAdapter(activity, this, false);
            MarketFinanceBinding marketFinanceBinding3 = this.binding;
            if (marketFinanceBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            marketFinanceBinding3.topLoosersRecycler.setAdapter(topLoosersAdapter);
            ArrayList<TopLooser> arrayList2 = this.topLooserList;
            if (arrayList2 != null) {
                // As with gainers, the adapter receives the topLooserList object itself.
                topLoosersAdapter.setItems(arrayList2);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("topLooserList");
            throw null;
        }
        MarketFinanceBinding marketFinanceBinding4 = this.binding;
        if (marketFinanceBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        marketFinanceBinding4.topLoosersCvr.setVisibility(View.GONE);
    }

    /**
     * Keeps only the first ten news items. The copy feeds both the adapter and the emptiness check
     * in scrollToTrendingNews. Null or empty input hides the news container and leaves
     * trendingNewsList unchanged.
     */
    @Override
    public void showTrendingNews(List<TrendingNew> list) {
        Intrinsics.checkNotNullParameter(list, "trendingNewsDataModel");
        if (!AppUtils.isNullOrEmpty(list)) {
            ArrayList<TrendingNew> arrayList = new ArrayList<>();
            this.trendingNewsList = arrayList;
            // min(10, size) bounds the sublist. For example, 25 items keep indexes 0 to 9, and 4
            // items keep all 4. addAll copies the element references out of the sublist view into
            // the new list.
            arrayList.addAll(list.subList(0, Math.min(10, list.size())));
            MarketFinanceBinding marketFinanceBinding = this.binding;
            if (marketFinanceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerViewHelper.applyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false, marketFinanceBinding.trendingNewsRecycler);
            MarketFinanceBinding marketFinanceBinding2 = this.binding;
            if (marketFinanceBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            marketFinanceBinding2.trendingNewsRecycler.setHasFixedSize(true);
            FragmentActivity activity = this.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // This fragment is the news callback, so taps and shares come back to
            // onTrendingNewsClick and shareTrendingNews.
            TrendingNewsAdapter trendingNewsAdapter = new TrendingNewsAdapter(activity, this);
            MarketFinanceBinding marketFinanceBinding3 = this.binding;
            if (marketFinanceBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            marketFinanceBinding3.trendingNewsRecycler.setAdapter(trendingNewsAdapter);
            ArrayList<TrendingNew> arrayList2 = this.trendingNewsList;
            if (arrayList2 != null) {
                // The adapter gets its own list built from trendingNewsList rather than the field
                // itself, followed by a full refresh.
                trendingNewsAdapter.items = CollectionsKt.toList(arrayList2);
                trendingNewsAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("trendingNewsList");
            throw null;
        }
        MarketFinanceBinding marketFinanceBinding4 = this.binding;
        if (marketFinanceBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        marketFinanceBinding4.trendingNewsCvr.setVisibility(View.GONE);
    }

    /**
     * Same replace-or-hide pattern as the other sections. This is the only list here laid out
     * vertically, and its adapter takes no listener, so currency rows have no tap handling in this
     * class.
     */
    @Override
    public void showCurrencies(List<CurrencyModel> list) {
        Intrinsics.checkNotNullParameter(list, "currencyDataModel");
        if (!AppUtils.isNullOrEmpty(list)) {
            ArrayList<CurrencyModel> arrayList = new ArrayList<>();
            this.currenciesDataList = arrayList;
            arrayList.addAll(list);
            MarketFinanceBinding marketFinanceBinding = this.binding;
            if (marketFinanceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The default LinearLayoutManager orientation is vertical. The manager is built from
            // the inherited context field rather than from activity.
            marketFinanceBinding.currenciesRecycler.setLayoutManager(new LinearLayoutManager(this.context));
            MarketFinanceBinding marketFinanceBinding2 = this.binding;
            if (marketFinanceBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            marketFinanceBinding2.currenciesRecycler.setHasFixedSize(true);
            FragmentActivity activity = this.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // Only the activity is passed, so the adapter has no callback into this fragment.
            CurrencyAdapter currencyAdapter = new CurrencyAdapter(activity);
            MarketFinanceBinding marketFinanceBinding3 = this.binding;
            if (marketFinanceBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            marketFinanceBinding3.currenciesRecycler.setAdapter(currencyAdapter);
            ArrayList<CurrencyModel> arrayList2 = this.currenciesDataList;
            if (arrayList2 != null) {
                // The adapter receives a separate list built from currenciesDataList, and the
                // whole view is then refreshed.
                currencyAdapter.items = CollectionsKt.toList(arrayList2);
                currencyAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currenciesDataList");
            throw null;
        }
        MarketFinanceBinding marketFinanceBinding4 = this.binding;
        if (marketFinanceBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        marketFinanceBinding4.currenciesCvr.setVisibility(View.GONE);
    }

    /**
     * Same replace-or-hide pattern as the other sections, with a horizontal list and a
     * listener-free CommoditiesAdapter.
     */
    @Override
    public void showCommodities(List<CommoditiesModel> list) {
        Intrinsics.checkNotNullParameter(list, "commoditiesData");
        if (!AppUtils.isNullOrEmpty(list)) {
            ArrayList<CommoditiesModel> arrayList = new ArrayList<>();
            this.commoditiesDataList = arrayList;
            arrayList.addAll(list);
            MarketFinanceBinding marketFinanceBinding = this.binding;
            if (marketFinanceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerViewHelper.applyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false, marketFinanceBinding.commoditiesRecycler);
            MarketFinanceBinding marketFinanceBinding2 = this.binding;
            if (marketFinanceBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            marketFinanceBinding2.commoditiesRecycler.setHasFixedSize(true);
            FragmentActivity activity = this.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // No listener is passed, so commodity rows have no tap handling here.
            CommoditiesAdapter commoditiesAdapter = new CommoditiesAdapter(activity);
            MarketFinanceBinding marketFinanceBinding3 = this.binding;
            if (marketFinanceBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            marketFinanceBinding3.commoditiesRecycler.setAdapter(commoditiesAdapter);
            ArrayList<CommoditiesModel> arrayList2 = this.commoditiesDataList;
            if (arrayList2 != null) {
                // A separate list built from commoditiesDataList becomes the adapter's items,
                // followed by a full refresh.
                commoditiesAdapter.items = CollectionsKt.toList(arrayList2);
                commoditiesAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("commoditiesDataList");
            throw null;
        }
        MarketFinanceBinding marketFinanceBinding4 = this.binding;
        if (marketFinanceBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        marketFinanceBinding4.commoditiesCvr.setVisibility(View.GONE);
    }

    /**
     * The emptiness test is on the inner featured stocks list, not on the model. A non-null model
     * with an empty or null inner list hides the featured_stocks container.
     */
    @Override
    public void showFeaturedStocks(FeatureStocksDataModel featureStocksDataModel) {
        Intrinsics.checkNotNullParameter(featureStocksDataModel, "featureStocksDataModel");
        if (!AppUtils.isNullOrEmpty(featureStocksDataModel.getFeaturedStocks())) {
            ArrayList<FeaturedStocksModel> arrayList = new ArrayList<>();
            this.indexesListFeatureStocks = arrayList;
            arrayList.addAll(featureStocksDataModel.getFeaturedStocks());
            MarketFinanceBinding marketFinanceBinding = this.binding;
            if (marketFinanceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerViewHelper.applyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false, marketFinanceBinding.featuredStocksRecycler);
            MarketFinanceBinding marketFinanceBinding2 = this.binding;
            if (marketFinanceBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            marketFinanceBinding2.featuredStocksRecycler.setHasFixedSize(true);
            // The adapter takes no context and no listener. Its items are set directly below.
            FeaturedStocksAdapter featuredStocksAdapter = new FeaturedStocksAdapter();
            MarketFinanceBinding marketFinanceBinding3 = this.binding;
            if (marketFinanceBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            marketFinanceBinding3.featuredStocksRecycler.setAdapter(featuredStocksAdapter);
            ArrayList<FeaturedStocksModel> arrayList2 = this.indexesListFeatureStocks;
            if (arrayList2 != null) {
                // The adapter gets its own list built from indexesListFeatureStocks, then a full
                // refresh.
                featuredStocksAdapter.items = CollectionsKt.toList(arrayList2);
                featuredStocksAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("indexesListFeatureStocks");
            throw null;
        }
        MarketFinanceBinding marketFinanceBinding4 = this.binding;
        if (marketFinanceBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        marketFinanceBinding4.featuredStocks.setVisibility(View.GONE);
    }

    /**
     * Visibility is decided first from isCardSliderEnabled alone. Only non-empty slider data gets
     * an adapter. The card path just attaches a CardSliderAdapter, while the image path also sets
     * the indicator animation, transform, back-and-forth cycling, indicator colours and the
     * interval, then starts auto-cycling.
     */
    @Override
    public void setupSlider() {
        // Read synchronously from the inherited sliderViewModel. It may be null or empty if the
        // fetch started in onViewCreated has not delivered anything yet.
        List<SliderModel> sliderData = this.sliderViewModel.getSliderData();
        MarketFinanceBinding marketFinanceBinding = this.binding;
        if (marketFinanceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Exactly one of the two sliders is visible: the card slider when isCardSliderEnabled is true,
        // the image slider otherwise. This is set before the data check, so with no slider data
        // the chosen slider is still shown, just without an adapter.
        marketFinanceBinding.slider.setVisibility(this.isCardSliderEnabled ? View.GONE : View.VISIBLE);
        MarketFinanceBinding marketFinanceBinding2 = this.binding;
        if (marketFinanceBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        marketFinanceBinding2.cardSliderLayout.getSliderRoot().setVisibility(this.isCardSliderEnabled ? View.VISIBLE : View.GONE);

        boolean isCardSliderEnabled = this.isCardSliderEnabled;
        // isNullOrEmpty covers the null case, so the checkNotNull just below never throws on this
        // path.
        if (!AppUtils.isNullOrEmpty(sliderData)) {
            if (isCardSliderEnabled) {
                Intrinsics.checkNotNull(sliderData);
                CardSliderAdapter cardSliderAdapter = new CardSliderAdapter(sliderData);
                MarketFinanceBinding marketFinanceBinding3 = this.binding;
                if (marketFinanceBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The card slider's widget must be a CardSliderViewPager, or this cast throws
                // ClassCastException.
                CardSliderViewPager cardSliderViewPager = (CardSliderViewPager) marketFinanceBinding3.cardSliderLayout.sliderWidget;
                cardSliderViewPager.setAdapter(cardSliderAdapter);
            }
            else {
                FragmentActivity activity = this.activity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // A new adapter is built on every call, so calling setupSlider again replaces the
                // slides with the current getSliderData result.
                ImageSliderAdapter imageSliderAdapter = new ImageSliderAdapter(activity, sliderData, false);
                MarketFinanceBinding marketFinanceBinding4 = this.binding;
                if (marketFinanceBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                marketFinanceBinding4.slider.setSliderAdapter(imageSliderAdapter);
                MarketFinanceBinding marketFinanceBinding5 = this.binding;
                if (marketFinanceBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                marketFinanceBinding5.slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                MarketFinanceBinding marketFinanceBinding6 = this.binding;
                if (marketFinanceBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                marketFinanceBinding6.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                MarketFinanceBinding marketFinanceBinding7 = this.binding;
                if (marketFinanceBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Back-and-forth cycling reverses direction at each end instead of jumping from
                // the last slide to the first.
                marketFinanceBinding7.slider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                MarketFinanceBinding marketFinanceBinding8 = this.binding;
                if (marketFinanceBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                marketFinanceBinding8.slider.setIndicatorSelectedColor(-1);
                MarketFinanceBinding marketFinanceBinding9 = this.binding;
                if (marketFinanceBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                marketFinanceBinding9.slider.setIndicatorUnselectedColor(-7829368);
                MarketFinanceBinding marketFinanceBinding10 = this.binding;
                if (marketFinanceBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // scrollTimeInSec is passed as the auto-scroll interval in seconds. It is read from
                // AppConfig once, when the fragment is constructed.
                marketFinanceBinding10.slider.setScrollTimeInSec(this.scrollTimeInSec);
                MarketFinanceBinding marketFinanceBinding11 = this.binding;
                if (marketFinanceBinding11 != null) {
                    // Auto-cycling starts only after adapter, animations, colours and interval are
                    // all set, so the first cycle already uses them.
                    marketFinanceBinding11.slider.startAutoCycle();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    /**
     * Only delegates to the superclass. Nothing is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A non-null accessor for tickerAdapter. It is set in onViewCreated, so any call before that
     * throws UninitializedPropertyAccessException naming "tickerAdapter".
     */
    public TickerAdapter getTickerAdapter() {
        TickerAdapter tickerAdapter = this.tickerAdapter;
        if (tickerAdapter != null) {
            return tickerAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tickerAdapter");
        throw null;
    }
}
