/*
 * Builds a market-oriented home screen and routes taps from it to other screens. onCreateView
 * looks up each required child view and wraps them all in one binding. onViewCreated then gets the
 * view models, sets up social links, the tile grid, the slider, index shortcuts, the ticker and
 * the config-driven sections. The view models and adapters call back into the show/set methods and
 * click handlers declared here. Each market section copies its data into a fresh list and hides
 * its container when the data is empty, and the scroll shortcuts refuse to move until that list
 * exists. Tile taps from either grid end in openTile, which maps a type string or numeric id to an
 * activity.
 */
package com.tornevo.core.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.CurrentAffairsQuizActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderFreeCourseActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.NewBlogActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.ShareDetailPageActivity;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoneActivity;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.FeaturedStocksModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.IndexesModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.SensexNiftyResponseModelItem;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.model.Tile;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.SensexDataViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import adapter.CardSliderAdapter;
import adapter.CommoditiesAdapter;
import adapter.CourseAdapter;
import adapter.CurrencyAdapter;
import adapter.FeaturedStocksAdapter;
import adapter.FolderCourseAdapter;
import adapter.FolderNewCourseAdapter;
import adapter.HomeTileAdapter;
import adapter.ImageSliderAdapter;
import adapter.IndexesAdapter;
import adapter.MarketingNotificationAdapter;
import adapter.SocialLinksAdapter;
import adapter.TestimonialsAdapter;
import adapter.TickerAdapter;
import adapter.ThemedTileAdapter;
import adapter.TopGainersAdapter;
import adapter.TopLoosersAdapter;
import adapter.TrendingNewsAdapter;

import base.BaseFragment;
import base.DelayedHomeRunnable;
import base.HomeButtonClickListener;
import home.HomeClickListener;
import app.home.ScrollAnimatorListener;
import app.home.DelayedScrollRunnable;

import utils.AppUtils;
import utils.DrawableUtils;
import utils.GridSpacingDecoration;
import common.PoweredByBinding;

import testimonials.TestimonialsLayoutBinding;

import config.AppConfig;
import config.NotificationStore;

import databinding.FinanceMainHomeBinding;
import databinding.SectionBinding;
import databinding.SocialsBinding;

import helper.RecyclerViewHelper;

import sliders.CardSliderBinding;

import listener.CategoryListener;
import listener.CounsellingListener;
import listener.CourseSelectionListener;
import listener.CustomOrderListener;
import listener.FeedListener;
import listener.FolderCourseListener;
import listener.HomeContentListener;
import listener.MarketDataListener;
import listener.PaymentListener;

import logging.Logger;

import views.InfoLayoutBinding;

/**
 * Implements many listener interfaces so that each adapter and view model can report back to this
 * one fragment. Several of these callbacks have empty bodies and only satisfy their interface.
 */
public final class FinanceMainHomeFragment extends BaseFragment implements HomeContentListener, CounsellingListener,
        FolderNewCourseAdapter.CourseListener, FolderCourseAdapter.CourseListener, CourseSelectionListener,
        PaymentListener, FeedListener, CategoryListener, ThemedTileAdapter.ClickListener,
        HomeTileAdapter.TileClickListener, FolderCourseListener, CustomOrderListener,
        MarketingNotificationAdapter.NotificationListener, MarketDataListener, TrendingNewsAdapter.TrendingNewsListener,
        TopGainersAdapter.TopGainersListener, TopLoosersAdapter.TopLoosersListener, IndexesAdapter.IndexesListener {
    /**
     * Ticker task posted in setSensexNiftyData, kept in a field so onDestroy can remove it from
     * scrollHandler.
     */
    public Runnable runnable;
    /**
     * Created on the first non-empty ticker load and null until then, which is why onDestroy
     * checks it before removing callbacks.
     */
    public Handler scrollHandler;
    /**
     * Assigned only at the end of onCreateView, once every required view was found. Every other
     * method dereferences it, so they must run after the view exists.
     */
    public FinanceMainHomeBinding binding;
    /**
     * Grid used when no active server tile config exists: a copy of totalTiles whose first ten
     * slots are overwritten and then trimmed to ten entries.
     */
    public ArrayList<GridModel> tileItems;
    /**
     * Full local tile catalogue built by populateTiles. The last constructor argument of each
     * entry is the numeric id that openTile matches.
     */
    public ArrayList<GridModel> totalTiles;
    /**
     * The three shortcut entries under the ticker, whose clicks arrive through the IndexesAdapter
     * listener methods.
     */
    public ArrayList<IndexesModel> indexesList;
    /**
     * Replaced by a new list on each non-empty showFeaturedStocks call, so the adapter never keeps
     * a list that a later load mutates.
     */
    public ArrayList<FeaturedStocksModel> indexesListFeatureStocks;
    /**
     * Created empty in onViewCreated and then cleared and refilled by setSensexNiftyData. Unlike
     * the other section lists it is reused rather than replaced.
     */
    public ArrayList<SensexNiftyResponseModelItem> tickerDataList;
    /**
     * Non-null and non-empty only after showTopGainers received data, which is exactly what
     * scrollToTopGainers tests before scrolling.
     */
    public ArrayList<TopGainerX> topGainerList;
    /**
     * Filled only by showTopLoosers with non-empty data; scrollToTopLoosers tests it the same way.
     */
    public ArrayList<TopLooser> topLooserList;
    /**
     * Holds at most the first ten news items, copied in showTrendingNews.
     */
    public ArrayList<TrendingNew> trendingNewsList;
    /**
     * Replaced with a fresh copy on each non-empty showCommodities call.
     */
    public ArrayList<CommoditiesModel> commoditiesDataList;
    /**
     * Replaced with a fresh copy on each non-empty showCurrencies call.
     */
    public ArrayList<CurrencyModel> currenciesDataList;
    /**
     * Scoped to this fragment through ViewModelProvider(this). The folder course callbacks store
     * the chosen course here before starting a screen.
     */
    public FolderCourseViewModel folderCourseViewModel;
    /**
     * Asked for index data in onViewCreated with this fragment as the listener.
     */
    public SensexDataViewModel sensexDataViewModel;
    public SettingViewModel settingViewModel;
    /**
     * Holds the course picked in the featured course list and loads categories when the view is
     * created.
     */
    public CourseViewModel courseViewModel;
    /**
     * Both folder adapters are built in onViewCreated, but only the one matching
     * isFolderCourseMode is attached. showCourses feeds that same one.
     */
    public FolderCourseAdapter folderCourseAdapter;
    /**
     * Rebuilt on each non-empty showFeaturedCourses call with the new list.
     */
    public CourseAdapter courseAdapter;
    public FolderNewCourseAdapter folderNewCourseAdapter;
    public List<SocialLinksModel> socialLinks;
    /**
     * Set from requireActivity in onViewCreated, so callbacks that use it for intents, toasts or
     * adapters must come after that.
     */
    public FragmentActivity activity;
    /**
     * Built once, when the field is still null in onViewCreated. It survives view re-creation and
     * is refilled on each ticker load.
     */
    public TickerAdapter tickerAdapter;
    /**
     * All config values below are read once, when the fragment instance is constructed. Changes
     * made to AppConfig later do not reach an existing instance.
     */
    public final boolean isCardSliderEnabled = AppConfig.isCardSliderEnabled();
    public final boolean isExampurStyleEnabled = AppConfig.isExampurStyleEnabled();
    /**
     * The eight folder filter values are written to the NEW_COURSE_FILTER preference by openTile
     * for ids 53, 54, 56, 57, 59, 64, 65 and 66.
     */
    public final String folderFilterFive = AppConfig.getFolderFilterFive();
    public final String folderFilterFour = AppConfig.getFolderFilterFour();
    public final String folderFilterOne = AppConfig.getFolderFilterOne();
    public final String folderFilterThree = AppConfig.getFolderFilterThree();
    public final boolean isTestimonialsEnabled = AppConfig.isTestimonialsEnabled();
    public final String folderFilterTwo = AppConfig.getFolderFilterTwo();
    public final String folderFilterEight = AppConfig.getFolderFilterEight();
    /**
     * The four paid filter values travel as the "filter" extra to CourseActivity for ids 36, 41,
     * 49 and 50.
     */
    public final String paidCoursesFilterFour = AppConfig.getPaidFilterFour();
    public final String paidCoursesFilterTwo = AppConfig.getPaidFilterTwo();
    public final String paidCoursesFilterThree = AppConfig.getPaidFilterThree();
    public final String paidCoursesFilterOne = AppConfig.getPaidFilterOne();
    public final String folderFilterSeven = AppConfig.getFolderFilterSeven();
    public final String folderFilterSix = AppConfig.getFolderFilterSix();
    /**
     * When true, onViewCreated hides the slider layout and skips fetching slider data.
     */
    public final boolean isSearchHidden = AppConfig.isSearchHidden();
    /**
     * Shown in the info layout when not blank; otherwise that layout is hidden.
     */
    public final String promoText = AppConfig.noticeText();
    public final boolean isPoweredByVisible = AppConfig.poweredByVisible();
    public final boolean isSocialLinksEnabled = AppConfig.isSocialLinksEnabled();
    /**
     * Seconds between slides in the auto-cycling image slider.
     */
    public final int scrollTimeInSec = AppConfig.getSliderScrollTime();
    /**
     * Java parses this as (settings loaded && value not blank) ? value equals "1" : false. For
     * example "1" gives true, while "0", a blank value or missing settings give false. Because it
     * is evaluated at construction, settings that load later are not seen.
     */
    public final boolean isTestimonialsBannerEnabled = AppConfig.INSTANCE.hasSettings()
            && !AppUtils.isBlank(AppConfig.INSTANCE.getSettings().getBasic().getTESTIMONIAL_DISPLAY_IN_FINANCE())
            ? "1".equals(AppConfig.INSTANCE.getSettings().getBasic().getTESTIMONIAL_DISPLAY_IN_FINANCE()) : false;
    public final boolean isPromoEnabled = AppConfig.isPromoEnabled();
    public final boolean isMarketNewsEnabled = AppConfig.isMarketNewsEnabled();
    /**
     * Controls the visibility of mainTileLayout, whose click goes to HomeClickListener mode 1.
     */
    public final boolean isOfflineCentresVisible = AppConfig.isOfflineCentresVisible();
    /**
     * Selects which folder adapter is attached and which detail screen onFolderCourseSelected
     * opens.
     */
    public final boolean isFolderCourseMode = AppConfig.isFolderCourseMode();
    /**
     * When false, onResume hides the notification banner and never loads marketing notifications.
     */
    public final boolean isNotificationsEnabled = AppConfig.isNotificationsEnabled();

    /**
     * The framework recreates fragments through a public no-argument constructor, so all setup
     * happens in the lifecycle methods instead.
     */
    public FinanceMainHomeFragment() {
    }

    /**
     * Shows featured stocks in a horizontal list. An empty model list hides the whole
     * featured-stocks container instead of leaving an empty row.
     */
    @Override
    public final void showFeaturedStocks(FeatureStocksDataModel featureStocksDataModel) {
        if (!AppUtils.isEmpty(featureStocksDataModel.getFeaturedStocks())) {
            (indexesListFeatureStocks = new ArrayList<>()).addAll(featureStocksDataModel.getFeaturedStocks());
            // Horizontal and not reversed, so the first stock sits at the left edge.
            RecyclerViewHelper.applyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false, binding.featuredStocksRecycler);
            binding.featuredStocksRecycler.setHasFixedSize(true);
            FeaturedStocksAdapter featuredStocksAdapter = new FeaturedStocksAdapter();
            binding.featuredStocksRecycler.setAdapter(featuredStocksAdapter);
            // Setting the public items field notifies nothing by itself. The following
            // notifyDataSetChanged is what makes the list draw the new data.
            featuredStocksAdapter.items = indexesListFeatureStocks;
            featuredStocksAdapter.notifyDataSetChanged();
        } else {
            // Once hidden here, nothing in this class makes the container visible again.
            binding.featuredStocks.setVisibility(View.GONE);
        }
    }

    /**
     * Picks between two slider widgets with isCardSliderEnabled. Visibility is set before the data
     * check, so with empty data the chosen widget stays visible but has no adapter.
     */
    @Override
    public final void setupSlider() {
        // dashboardViewModel comes from BaseFragment. This reads whatever slider data it already
        // holds at call time.
        List<SliderModel> sliderData = dashboardViewModel.getSliderData();
        binding.slider.setVisibility(isCardSliderEnabled ? View.GONE : View.VISIBLE);
        binding.cardSliderLayout.getSliderRoot().setVisibility(isCardSliderEnabled ? View.VISIBLE : View.GONE);
        if (!AppUtils.isEmpty(sliderData)) {
            if (isCardSliderEnabled) {
                // The card slider just takes the list; the auto-cycle settings below apply only to
                // the image slider.
                CardSliderAdapter cardSliderAdapter = new CardSliderAdapter(sliderData);
                ((CardSliderViewPager) binding.cardSliderLayout.sliderWidget).setAdapter(cardSliderAdapter);
            } else {
                // The image slider adapter uses the host activity as its context.
                ImageSliderAdapter imageSliderAdapter = new ImageSliderAdapter(activity, sliderData, false);
                binding.slider.setSliderAdapter(imageSliderAdapter);
                binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                // Back-and-forth cycling reverses at each end instead of wrapping from the last
                // slide to the first.
                binding.slider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                binding.slider.setIndicatorSelectedColor(-1);
                binding.slider.setIndicatorUnselectedColor(-7829368);
                // Applies the configured interval before startAutoCycle so the first cycle already
                // uses it.
                binding.slider.setScrollTimeInSec(scrollTimeInSec);
                binding.slider.startAutoCycle();
            }
        }
    }

    /**
     * Fills the horizontal top gainers list. This fragment is passed as the listener, so item taps
     * arrive in onTopGainerClick.
     */
    @Override
    public final void showTopGainers(List<TopGainerX> topGainersData) {
        if (!AppUtils.isEmpty(topGainersData)) {
            (topGainerList = new ArrayList<>()).addAll(topGainersData);
            RecyclerViewHelper.applyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false, binding.topGainersRecycler);
            binding.topGainersRecycler.setHasFixedSize(true);
            TopGainersAdapter topGainersAdapter = new TopGainersAdapter(activity, this, false);
            binding.topGainersRecycler.setAdapter(topGainersAdapter);
            topGainersAdapter.setItems(topGainerList);
        } else {
            // Hiding the container also makes scrollToTopGainers report no data, because
            // topGainerList stays null.
            binding.topGainersCvr.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the market sections, this also makes the root visible when data arrives, since
     * onViewCreated or an earlier empty load may have hidden it.
     */
    @Override
    public final void showTestimonials(List<TestimonialsDataModel> list) {
        if (!AppUtils.isEmpty(list)) {
            binding.testimonialsLayout.getRoot().setVisibility(View.VISIBLE);
            TestimonialsAdapter testimonialsAdapter = new TestimonialsAdapter();
            binding.testimonialsLayout.content.setAdapter(testimonialsAdapter);
            testimonialsAdapter.setItems(list);
        } else {
            binding.testimonialsLayout.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Checks the loaded sessions first. With none, it shows the "No sessions" toast instead of
     * opening the counselling screen.
     */
    @Override
    public final void onCounsellingLoaded(List<CounsellingDataModel> list) {
        if (AppUtils.isEmpty(list)) {
            showNoDataMessage("Sessions");
        } else {
            startActivity(new Intent(getContext(), CounsellingActivity.class));
        }
    }

    @Override
    public final void scrollToTopLoosers() {
        // topLooserList is assigned only in showTopLoosers with non-empty data; until then it is
        // null, and the user is told there is no data.
        if (topLooserList != null && topLooserList.size() > 0) {
            // getTop is measured in the parent's coordinates, and that value is used as the scroll
            // target.
            int top = binding.topLoosersCvr.getTop();
            // Animates from the current scroll offset to the section top over 500 ms.
            // ScrollAnimatorListener mode 0 receives each intermediate value.
            ValueAnimator animator = ValueAnimator.ofInt(new int[]{binding.nestedScroll.getScrollY(), top});
            animator.addUpdateListener(new ScrollAnimatorListener(this, 0));
            animator.setDuration(500L);
            animator.start();
        } else {
            showMessage("No data found");
        }
    }

    /**
     * Shows at most ten news items in a vertical list and hides the section when there are none.
     */
    @Override
    public final void showTrendingNews(List<TrendingNew> trendingNewsDataModel) {
        if (!AppUtils.isEmpty(trendingNewsDataModel)) {
            (trendingNewsList = new ArrayList<>()).addAll(
                    trendingNewsDataModel.subList(0, Math.min(10, trendingNewsDataModel.size())));
            binding.trendingNewsRecycler.setLayoutManager(new LinearLayoutManager(context));
            binding.trendingNewsRecycler.setHasFixedSize(true);
            // Passing this fragment routes item taps to onTrendingNewsClick and shares to
            // shareTrendingNews.
            TrendingNewsAdapter trendingNewsAdapter = new TrendingNewsAdapter(activity, this);
            binding.trendingNewsRecycler.setAdapter(trendingNewsAdapter);
            trendingNewsAdapter.items = trendingNewsList;
            trendingNewsAdapter.notifyDataSetChanged();
        } else {
            binding.trendingNewsCvr.setVisibility(View.GONE);
        }
    }

    /**
     * Fallback grid used when no active server tile config exists. It builds the full catalogue,
     * chooses ten tiles, stores them as JSON and attaches a two-column adapter.
     */
    public final void populateTiles() {
        totalTiles = new ArrayList<>();
        tileItems = new ArrayList<>();
        // Arguments are title, icon, background, an unused zero and the numeric id that openTile
        // matches. This entry's id 1 opens the paid course screen.
        totalTiles.add(new GridModel("Courses", com.learn.sweety.R.drawable.ic_paid_courses,
                com.learn.sweety.R.drawable.paid_courses, 0, 1));
        totalTiles.add(new GridModel("Paid Courses", com.learn.sweety.R.drawable.ic_paid_courses,
                com.learn.sweety.R.drawable.paid_courses, 0, 16));
        totalTiles.add(new GridModel("Embeds", com.learn.sweety.R.drawable.ic_featured_classes,
                com.learn.sweety.R.drawable.youtube_class, 0, 3));
        totalTiles.add(new GridModel("Free Classes", com.learn.sweety.R.drawable.ic_free_courses,
                com.learn.sweety.R.drawable.youtube_class, 0, 2));
        totalTiles.add(new GridModel("Test Series", com.learn.sweety.R.drawable.ic_test_series,
                com.learn.sweety.R.drawable.test_series, 0, 4));
        totalTiles.add(new GridModel("Daily Quiz", com.learn.sweety.R.drawable.ic_daily_quiz,
                com.learn.sweety.R.drawable.daily_quiz, 0, 7));
        totalTiles.add(new GridModel("Study Material", com.learn.sweety.R.drawable.ic_study_material,
                com.learn.sweety.R.drawable.study_material, 0, 5));
        totalTiles.add(new GridModel("Current Affairs", com.learn.sweety.R.drawable.ic_current_affairs,
                com.learn.sweety.R.drawable.current_affair, 0, 6));
        totalTiles.add(new GridModel("Job Alerts", com.learn.sweety.R.drawable.ic_job_alerts,
                com.learn.sweety.R.drawable.job_alert, 0, 13));
        totalTiles.add(new GridModel("Previous Year", com.learn.sweety.R.drawable.ic_previous_year,
                com.learn.sweety.R.drawable.previous_year, 0, 11));
        totalTiles.add(new GridModel("Notes", com.learn.sweety.R.drawable.ic_notes,
                com.learn.sweety.R.drawable.notes_gradient, 0, 15));
        totalTiles.add(new GridModel("Books", com.learn.sweety.R.drawable.ic_books,
                com.learn.sweety.R.drawable.test_series, 0, 12));
        totalTiles.add(new GridModel("Discussion", com.learn.sweety.R.drawable.ic_discussion,
                com.learn.sweety.R.drawable.discussion_bg, 0, 14));
        totalTiles.add(new GridModel("Blog", com.learn.sweety.R.drawable.ic_blog,
                com.learn.sweety.R.drawable.current_affair, 0, 10));
        totalTiles.add(new GridModel("E-Books", com.learn.sweety.R.drawable.ic_e_books,
                com.learn.sweety.R.drawable.ebooks_bg, 0, 17));
        totalTiles.add(new GridModel("QR Code", com.learn.sweety.R.drawable.ic_qr_code,
                com.learn.sweety.R.drawable.current_affair, 0, 18));
        totalTiles.add(new GridModel("Store", com.learn.sweety.R.drawable.ic_qr_code,
                com.learn.sweety.R.drawable.current_affair, 0, 19));
        totalTiles.add(new GridModel("Previous Year", com.learn.sweety.R.drawable.ic_previous_year,
                com.learn.sweety.R.drawable.previous_year, 0, 20));
        totalTiles.add(new GridModel("My TimeTable", com.learn.sweety.R.drawable.ic_timetable,
                com.learn.sweety.R.drawable.timetable, 0, 9));
        totalTiles.add(new GridModel("Mock Test PDF", com.learn.sweety.R.drawable.ic_mock_test_pdf,
                com.learn.sweety.R.drawable.previous_year, 0, 22));
        totalTiles.add(new GridModel("Syllabus", com.learn.sweety.R.drawable.ic_syllabus,
                com.learn.sweety.R.drawable.syllabus_bg, 0, 21));
        totalTiles.add(new GridModel("Telegram Group", com.learn.sweety.R.drawable.ic_telegram_group,
                com.learn.sweety.R.drawable.previous_year, 0, 23));
        totalTiles.add(new GridModel("Pen Drive Courses", com.learn.sweety.R.drawable.ic_pen_drive_courses,
                com.learn.sweety.R.drawable.pen_drive, 0, 24));
        totalTiles.add(new GridModel("Google Drive Courses", com.learn.sweety.R.drawable.ic_google_drive_courses,
                com.learn.sweety.R.drawable.google_drive, 0, 25));
        totalTiles.add(new GridModel("Teachers", com.learn.sweety.R.drawable.ic_teachers,
                com.learn.sweety.R.drawable.teachers, 0, 26));
        totalTiles.add(new GridModel("Teachers", com.learn.sweety.R.drawable.ic_teachers,
                com.learn.sweety.R.drawable.teachers, 0, 27));
        totalTiles.add(new GridModel("Timetable", com.learn.sweety.R.drawable.ic_pdf_timetable,
                com.learn.sweety.R.drawable.pdf_timetable_bg, 0, 28));
        totalTiles.add(new GridModel("Live Events", com.learn.sweety.R.drawable.ic_zoom_classes,
                com.learn.sweety.R.drawable.ic_zoom_classes, 0, 30));
        totalTiles.add(new GridModel("Free Weekly Tests", com.learn.sweety.R.drawable.ic_quiz_series,
                com.learn.sweety.R.drawable.daily_quiz, 0, 8));
        totalTiles.add(new GridModel("Audio", com.learn.sweety.R.drawable.ic_audio_home,
                com.learn.sweety.R.drawable.audio_bg, 0, 33));
        totalTiles.add(new GridModel("Telegram", com.learn.sweety.R.drawable.ic_previous_year,
                com.learn.sweety.R.drawable.ic_previous_year, 0, 34));
        totalTiles.add(new GridModel("Docs & Ebooks", com.learn.sweety.R.drawable.ic_pdf_dynamic,
                com.learn.sweety.R.drawable.pdf_notes_dynamic_gradient, 0, 35));
        totalTiles.add(new GridModel("", com.learn.sweety.R.drawable.ic_live_batch,
                com.learn.sweety.R.drawable.live_batch, 0, 36));
        totalTiles.add(new GridModel("", com.learn.sweety.R.drawable.ic_live_batch_2,
                com.learn.sweety.R.drawable.live_batch_2, 0, 41));
        totalTiles.add(new GridModel("", com.learn.sweety.R.drawable.ic_live_batch_3,
                com.learn.sweety.R.drawable.live_batch_3, 0, 49));
        totalTiles.add(new GridModel("", com.learn.sweety.R.drawable.ic_live_batch_4,
                com.learn.sweety.R.drawable.live_batch_4, 0, 50));
        totalTiles.add(new GridModel("Books", com.learn.sweety.R.drawable.ic_qr_code,
                com.learn.sweety.R.drawable.current_affair, 0, 16));
        totalTiles.add(new GridModel("Affiliate Store", com.learn.sweety.R.drawable.ic_e_books,
                com.learn.sweety.R.drawable.study_material, 0, 39));
        totalTiles.add(new GridModel("Links", com.learn.sweety.R.drawable.ic_quick_links,
                com.learn.sweety.R.drawable.quick_links_bg, 0, 40));
        totalTiles.add(new GridModel("Bytes", com.learn.sweety.R.drawable.ic_current_affairs,
                com.learn.sweety.R.drawable.bytes_bg, 0, 42));
        totalTiles.add(new GridModel("Posts", com.learn.sweety.R.drawable.ic_feed,
                com.learn.sweety.R.drawable.previous_year, 0, 43));
        totalTiles.add(new GridModel("Offline Centres", com.learn.sweety.R.drawable.ic_offline_center,
                com.learn.sweety.R.drawable.zoom_classes, 0, 44));
        totalTiles.add(new GridModel("Sessions", com.learn.sweety.R.drawable.ic_counselling,
                com.learn.sweety.R.drawable.counselling_bg, 0, 45));
        totalTiles.add(new GridModel("REDIRECT", com.learn.sweety.R.drawable.ic_redirect,
                com.learn.sweety.R.drawable.redirect_bg, 0, 46));
        totalTiles.add(new GridModel("Special Class", com.learn.sweety.R.drawable.ic_special_classes,
                com.learn.sweety.R.drawable.special_classes_bg, 0, 48));
        totalTiles.add(new GridModel("Courses", com.learn.sweety.R.drawable.ic_folder_courses,
                com.learn.sweety.R.drawable.folder_courses_bg, 0, 52));
        totalTiles.add(new GridModel("Video Doubts", com.learn.sweety.R.drawable.ic_video_doubts,
                com.learn.sweety.R.drawable.video_doubts_bg, 0, 51));
        totalTiles.add(new GridModel("Courses", com.learn.sweety.R.drawable.ic_live_batch,
                com.learn.sweety.R.drawable.live_batch, 0, 53));
        totalTiles.add(new GridModel("Courses", com.learn.sweety.R.drawable.ic_live_batch_2,
                com.learn.sweety.R.drawable.live_batch_2, 0, 54));
        totalTiles.add(new GridModel("Courses", com.learn.sweety.R.drawable.ic_live_batch_3,
                com.learn.sweety.R.drawable.live_batch_3, 0, 56));
        totalTiles.add(new GridModel("Courses", com.learn.sweety.R.drawable.ic_live_batch_4,
                com.learn.sweety.R.drawable.live_batch_4, 0, 57));
        totalTiles.add(new GridModel("Courses", com.learn.sweety.R.drawable.ic_live_batch_5,
                com.learn.sweety.R.drawable.live_batch_5, 0, 59));
        totalTiles.add(new GridModel("Courses", com.learn.sweety.R.drawable.ic_live_batch_7,
                com.learn.sweety.R.drawable.live_batch_6, 0, 64));
        totalTiles.add(new GridModel("Courses", com.learn.sweety.R.drawable.ic_live_batch_7,
                com.learn.sweety.R.drawable.live_batch_7, 0, 65));
        totalTiles.add(new GridModel("Courses", com.learn.sweety.R.drawable.ic_live_batch_8,
                com.learn.sweety.R.drawable.live_batch_8, 0, 66));
        totalTiles.add(new GridModel("Folder Level Courses", com.learn.sweety.R.drawable.ic_folder_level_courses,
                com.learn.sweety.R.drawable.folder_level_courses_bg, 0, 58));
        totalTiles.add(new GridModel("Shorts", com.learn.sweety.R.drawable.ic_shorts,
                com.learn.sweety.R.drawable.shorts_bg, 0, 60));
        totalTiles.add(new GridModel("Current Affairs", com.learn.sweety.R.drawable.ic_current_affairs_quiz,
                com.learn.sweety.R.drawable.current_affairs_quiz_bg, 0, 61));
        totalTiles.add(new GridModel("Blogs", com.learn.sweety.R.drawable.ic_new_blog,
                com.learn.sweety.R.drawable.new_blog_bg, 0, 55));
        totalTiles.add(new GridModel("Folder Free Courses", com.learn.sweety.R.drawable.ic_folder_free_course,
                com.learn.sweety.R.drawable.folder_free_course_bg, 0, 62));
        totalTiles.add(new GridModel("Linked Courses", com.learn.sweety.R.drawable.ic_linked_courses,
                com.learn.sweety.R.drawable.linked_courses_bg, 0, 63));
        totalTiles.add(new GridModel("Market News", com.learn.sweety.R.drawable.ic_market_news,
                com.learn.sweety.R.drawable.market_news_bg, 0, 67));
        totalTiles.add(new GridModel("Stock Tracker", com.learn.sweety.R.drawable.ic_stock_tracker,
                com.learn.sweety.R.drawable.stock_tracker_bg, 0, 68));
        totalTiles.add(new GridModel("My Zone", com.learn.sweety.R.drawable.ic_my_zone,
                com.learn.sweety.R.drawable.my_zone_bg, 0, 69));
        // Starts as a full copy of the 64-entry catalogue. Slots 0 to 9 are then overwritten with
        // a fixed set, so catalogue order does not decide the grid. For example slot 3 holds Free
        // Classes (id 2) and becomes Live Events (id 30).
        tileItems.addAll(totalTiles);
        tileItems.set(0, new GridModel("Courses", com.learn.sweety.R.drawable.ic_paid_courses,
                com.learn.sweety.R.drawable.paid_courses, 0, 1));
        tileItems.set(1, new GridModel("Embeds", com.learn.sweety.R.drawable.ic_featured_classes,
                com.learn.sweety.R.drawable.featured_classes, 0, 3));
        tileItems.set(2, new GridModel("Test Series", com.learn.sweety.R.drawable.ic_test_series,
                com.learn.sweety.R.drawable.test_series, 0, 4));
        // Each set call targets a different slot, so their order does not change the result.
        tileItems.set(4, new GridModel("Store", com.learn.sweety.R.drawable.ic_books,
                com.learn.sweety.R.drawable.only_books, 0, 19));
        tileItems.set(3, new GridModel("Live Events", com.learn.sweety.R.drawable.ic_zoom_classes,
                com.learn.sweety.R.drawable.zoom_classes, 0, 30));
        tileItems.set(5, new GridModel("Docs & Ebooks", com.learn.sweety.R.drawable.ic_pdf_dynamic,
                com.learn.sweety.R.drawable.pdf_notes_dynamic_gradient, 0, 35));
        tileItems.set(6, new GridModel("Affiliate Store", com.learn.sweety.R.drawable.ic_external_book,
                com.learn.sweety.R.drawable.external_books_bg, 0, 39));
        tileItems.set(7, new GridModel("Links", com.learn.sweety.R.drawable.ic_quick_links,
                com.learn.sweety.R.drawable.quick_links_bg, 0, 40));
        tileItems.set(9, new GridModel("Posts", com.learn.sweety.R.drawable.ic_feed,
                com.learn.sweety.R.drawable.feed, 0, 43));
        tileItems.set(8, new GridModel("Sessions", com.learn.sweety.R.drawable.ic_counselling,
                com.learn.sweety.R.drawable.counselling_bg, 0, 45));
        // The home grid shows only the first ten tiles
        while (tileItems.size() > 10) {
            // Removing at index 10 repeatedly drops the tail. From 64 entries that means 54
            // removals, leaving the ten chosen tiles.
            tileItems.remove(10);
        }
        // Two columns with zero spacing between cells.
        binding.tilesRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        binding.tilesRecycler.addItemDecoration(new GridSpacingDecoration(2, DrawableUtils.dpToPx(context, 0)));
        binding.tilesRecycler.setHasFixedSize(true);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        // Stores the shown tiles under HOME_TILES. The server-config path in onViewCreated writes
        // the same key, so the path that ran last defines the stored value.
        editor.putString("HOME_TILES", gson.toJson(tileItems)).apply();
        // Taps come back through onTileClick with the tile's id, which reaches openTile with a
        // null tile.
        HomeTileAdapter homeTileAdapter = new HomeTileAdapter(context, tileItems, this);
        binding.tilesRecycler.setAdapter(homeTileAdapter);
    }

    /**
     * Fills the horizontal commodities list from a fresh copy, or hides its container when there
     * is no data.
     */
    @Override
    public final void showCommodities(List<CommoditiesModel> commoditiesData) {
        if (!AppUtils.isEmpty(commoditiesData)) {
            (commoditiesDataList = new ArrayList<>()).addAll(commoditiesData);
            RecyclerViewHelper.applyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false, binding.commoditiesRecycler);
            binding.commoditiesRecycler.setHasFixedSize(true);
            CommoditiesAdapter commoditiesAdapter = new CommoditiesAdapter(activity);
            binding.commoditiesRecycler.setAdapter(commoditiesAdapter);
            commoditiesAdapter.items = commoditiesDataList;
            commoditiesAdapter.notifyDataSetChanged();
        } else {
            binding.commoditiesCvr.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the share detail screen for a loser's ticker id. An empty id does nothing.
     */
    @Override
    public final void onTopLooserClick(TopLooser looser) {
        if (looser.getTicker_id().length() > 0) {
            Intent intent = new Intent(activity, ShareDetailPageActivity.class);
            intent.putExtra("TICKER_ID", looser.getTicker_id());
            startActivity(intent);
        }
    }

    /**
     * Same flow as scrollToTopLoosers, aimed at the gainers container and also using
     * ScrollAnimatorListener mode 0.
     */
    @Override
    public final void scrollToTopGainers() {
        if (topGainerList != null && topGainerList.size() > 0) {
            int top = binding.topGainersCvr.getTop();
            ValueAnimator animator = ValueAnimator.ofInt(new int[]{binding.nestedScroll.getScrollY(), top});
            animator.addUpdateListener(new ScrollAnimatorListener(this, 0));
            animator.setDuration(500L);
            animator.start();
        } else {
            showMessage("No data found");
        }
    }

    /**
     * Needs the host activity to be MainActivity, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void onCustomOrderClick(CustomOrderModel orderModel) {
        ((MainActivity) activity).openCustomOrder(requireActivity(), orderModel);
    }

    /**
     * Marks the notification read in the store, then rebuilds the banner from the stored
     * notifications so the banner reflects that change.
     */
    @Override
    public final void showMarketingNotifications(MarketingNotification notification) {
        new NotificationStore(context).markAsRead(notification.getId());
        loadMarketingNotifications();
    }

    /**
     * Reads stored marketing notifications, keeps the unexpired course ones, sorts them by expiry
     * and shows them in a card slider. If no stored list exists, or none survives the filter, the
     * banner root is hidden.
     */
    @Override
    public final void loadMarketingNotifications() {
        SharedPreferences preferences = AppUtils.getPrefs(context);
        Type type = new NotificationStore.ListTypeToken().getType();
        // The JSON list is stored under MARKETING_NOTIFICATIONS. A missing key makes Gson return
        // null instead of a list.
        List list = (List) new Gson().fromJson(preferences.getString("MARKETING_NOTIFICATIONS", null), type);
        if (!AppUtils.isEmpty(list)) {
            ArrayList<MarketingNotification> activeNotifications = new ArrayList<>();
            for (Object item : list) {
                MarketingNotification notification = (MarketingNotification) item;
                // Only course notifications that have not expired yet
                if ((notification.getType() == PurchaseType.Course
                        || notification.getType() == PurchaseType.FolderCourse) && notification.getExpiryOn() != null
                        && System.currentTimeMillis() < notification.getExpiryOn()) {
                    activeNotifications.add(notification);
                }
            }
            if (!AppUtils.isEmpty(activeNotifications)) {
                binding.unpurchasedCourseLayout.getCourseRoot().setVisibility(View.VISIBLE);
                MarketingNotificationAdapter notificationBannerAdapter = new MarketingNotificationAdapter(this,
                        CollectionsKt.sortedWith(activeNotifications,
                                (first, second) -> Long.compare(first.getExpiryOn(), second.getExpiryOn())));
                ((CardSliderViewPager) binding.unpurchasedCourseLayout.viewPager).setAdapter(notificationBannerAdapter);
                ((CardSliderIndicator) binding.unpurchasedCourseLayout.sliderWidget)
                        .setIndicatorsToShow(activeNotifications.size());
                // Returning here keeps the final hide step from undoing the visible state.
                return;
            }
            binding.unpurchasedCourseLayout.getCourseRoot().setVisibility(View.GONE);
            return;
        }
        binding.unpurchasedCourseLayout.getCourseRoot().setVisibility(View.GONE);
    }

    /**
     * Opens the share detail screen for a gainer's ticker id. An empty id does nothing.
     */
    @Override
    public final void onTopGainerClick(TopGainerX gainer) {
        if (gainer.getTicker_id().length() > 0) {
            Intent intent = new Intent(activity, ShareDetailPageActivity.class);
            intent.putExtra("TICKER_ID", gainer.getTicker_id());
            startActivity(intent);
        }
    }

    /**
     * Writes the message to the debug log and also shows it as a short toast.
     */
    public final void showMessage(String message) {
        Logger.debug(message);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Lower-cases the name with the default locale and prefixes "No ". For example "Sessions"
     * becomes "No sessions" and "Posts" becomes "No posts".
     */
    public final void showNoDataMessage(String name) {
        StringBuilder builder = new StringBuilder("No ");
        String lowerName = name.toLowerCase(Locale.getDefault());
        Toast.makeText(activity, builder.append(lowerName).toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the horizontal top losers list from a fresh copy, or hides its container and leaves
     * topLooserList unset.
     */
    @Override
    public final void showTopLoosers(List<TopLooser> topLoosersData) {
        if (!AppUtils.isEmpty(topLoosersData)) {
            (topLooserList = new ArrayList<>()).addAll(topLoosersData);
            RecyclerViewHelper.applyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false, binding.topLoosersRecycler);
            binding.topLoosersRecycler.setHasFixedSize(true);
            TopLoosersAdapter topLoosersAdapter = new TopLoosersAdapter(activity, this, false);
            binding.topLoosersRecycler.setAdapter(topLoosersAdapter);
            topLoosersAdapter.setItems(topLooserList);
        } else {
            binding.topLoosersCvr.setVisibility(View.GONE);
        }
    }

    /**
     * The chosen discount is not read; selecting one just runs the shared payment action from
     * BaseFragment.
     */
    @Override
    public final void onDiscountSelected(DiscountModel discountModel) {
        handlePaymentAction();
    }

    /**
     * Stores the selection before starting a screen. Folder course mode opens the explore screen;
     * otherwise the detail screen opens.
     */
    @Override
    public final void onFolderCourseSelected(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        if (isFolderCourseMode) {
            startActivity(new Intent(activity, FolderCourseExploreActivity.class));
        } else {
            startActivity(new Intent(activity, FolderCourseDetailActivity.class));
        }
    }

    /**
     * Opens the feed screen only when posts were loaded. With none it shows "No posts".
     */
    @Override
    public final void onFeedsLoaded(List<FeedDataModel> list) {
        if (AppUtils.isEmpty(list)) {
            showNoDataMessage("Posts");
        } else {
            startActivity(new Intent(context, FeedActivity.class));
        }
    }

    /**
     * Stores the course and opens its tab contents screen.
     */
    @Override
    public final void onFolderCourseTabSelected(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    /**
     * Currencies use a vertical list, unlike the horizontal commodities row, and the section hides
     * when there is no data.
     */
    @Override
    public final void showCurrencies(List<CurrencyModel> currencyDataModel) {
        if (!AppUtils.isEmpty(currencyDataModel)) {
            (currenciesDataList = new ArrayList<>()).addAll(currencyDataModel);
            binding.currenciesRecycler.setLayoutManager(new LinearLayoutManager(context));
            binding.currenciesRecycler.setHasFixedSize(true);
            CurrencyAdapter currencyAdapter = new CurrencyAdapter(activity);
            binding.currenciesRecycler.setAdapter(currencyAdapter);
            currencyAdapter.items = currenciesDataList;
            currencyAdapter.notifyDataSetChanged();
        } else {
            binding.currenciesCvr.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a share message from the news title and link followed by a fixed promotional line,
     * and hands it to AppUtils.shareText with the activity.
     */
    @Override
    public final void shareTrendingNews(TrendingNew trendingNew) {
        AppUtils.shareText(activity,
                new StringBuilder("\ud83c\udf0d Market news: ").append(trendingNew.getTitle())
                .append("\nDetails here:").append(trendingNew.getLink())
                .append(" \nCheckout more Market news Download the Study Hub app now: https://play.google.com/store/apps/details?id=com.studyhub.example")
                .toString());
    }

    /**
     * The isAdded guard is needed because requireActivity and requireContext throw when the
     * fragment is detached, and a data callback may arrive after that.
     */
    @Override
    public final void showFeaturedCourses(List<? extends CourseModel> featuredCourses) {
        if (isAdded()) {
            if (!AppUtils.isEmpty(featuredCourses)) {
                binding.normalFeaturedLayout.setVisibility(View.VISIBLE);
                // The raw List cast turns the wildcard list into the adapter's parameter type.
                // This fragment is passed for two separate listener roles.
                courseAdapter = new CourseAdapter(requireActivity(), this, (List) featuredCourses, this, false);
                binding.normalFeaturedRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                binding.normalFeaturedRecycler.setAdapter(courseAdapter);
            } else {
                binding.normalFeaturedLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the layout by hand. Each required child is looked up in turn inside nested ifs. id
     * always holds the last id tried, so when a lookup returns null the exception below names the
     * first missing view. Some views are only checked for existence and are not kept.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflated without a parent; the fragment manager attaches the returned root itself.
        View view = inflater.inflate(com.learn.sweety.R.layout.fragment_finance_main_home_layout, null, false);
        // Starts at the first looked-up id, so a missing card slider is reported by name.
        int id = com.learn.sweety.R.id.card_slider_layout;
        View cardSliderView = ViewBindings.findChildViewById(view, com.learn.sweety.R.id.card_slider_layout);
        if (cardSliderView != null) {
        // The card slider and the course slider at the unpurchased layout use different factory
        // methods but share the CardSliderBinding type.
        CardSliderBinding cardSliderLayout = CardSliderBinding.bindCardSlider(cardSliderView);
        id = com.learn.sweety.R.id.commodities_cvr;
        LinearLayout commoditiesCvr = (LinearLayout) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.commodities_cvr);
        if (commoditiesCvr != null) {
        id = com.learn.sweety.R.id.commodities_recycler;
        RecyclerView commoditiesRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.commodities_recycler);
        if (commoditiesRecycler != null) {
        id = com.learn.sweety.R.id.commodities_title;
        // Title views like this one only need to exist; their reference is not stored in the
        // binding.
        if ((TextView) ViewBindings.findChildViewById(view, com.learn.sweety.R.id.commodities_title) != null) {
        id = com.learn.sweety.R.id.commonIndexRecycler;
        RecyclerView commonIndexRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.commonIndexRecycler);
        if (commonIndexRecycler != null) {
        id = com.learn.sweety.R.id.common_indexes;
        if ((LinearLayout) ViewBindings.findChildViewById(view, com.learn.sweety.R.id.common_indexes) != null) {
        id = com.learn.sweety.R.id.currencies_cvr;
        LinearLayout currenciesCvr = (LinearLayout) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.currencies_cvr);
        if (currenciesCvr != null) {
        id = com.learn.sweety.R.id.currencies_recycler;
        RecyclerView currenciesRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.currencies_recycler);
        if (currenciesRecycler != null) {
        id = com.learn.sweety.R.id.currencies_title;
        if ((TextView) ViewBindings.findChildViewById(view, com.learn.sweety.R.id.currencies_title) != null) {
        id = com.learn.sweety.R.id.cvrSensexOrNifty;
        LinearLayout cvrSensexOrNifty = (LinearLayout) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.cvrSensexOrNifty);
        if (cvrSensexOrNifty != null) {
        id = com.learn.sweety.R.id.featured_stocks;
        LinearLayout featuredStocks = (LinearLayout) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.featured_stocks);
        if (featuredStocks != null) {
        id = com.learn.sweety.R.id.featured_stocks_recycler;
        RecyclerView featuredStocksRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.featured_stocks_recycler);
        if (featuredStocksRecycler != null) {
        id = com.learn.sweety.R.id.featured_stocks_title;
        if ((TextView) ViewBindings.findChildViewById(view, com.learn.sweety.R.id.featured_stocks_title) != null) {
        id = com.learn.sweety.R.id.folder_featured_layout;
        LinearLayout folderFeaturedLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.folder_featured_layout);
        if (folderFeaturedLayout != null) {
        id = com.learn.sweety.R.id.folder_featured_recycler;
        RecyclerView folderFeaturedRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.folder_featured_recycler);
        if (folderFeaturedRecycler != null) {
        id = com.learn.sweety.R.id.folder_featured_title;
        if ((TextView) ViewBindings.findChildViewById(view, com.learn.sweety.R.id.folder_featured_title) != null) {
        id = com.learn.sweety.R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.learn.sweety.R.id.image);
        if (image != null) {
        id = com.learn.sweety.R.id.info_layout;
        View infoView = ViewBindings.findChildViewById(view, com.learn.sweety.R.id.info_layout);
        if (infoView != null) {
        InfoLayoutBinding infoLayout = InfoLayoutBinding.bind(infoView);
        id = com.learn.sweety.R.id.language_holder;
        RelativeLayout languageHolder = (RelativeLayout) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.language_holder);
        if (languageHolder != null) {
        id = com.learn.sweety.R.id.main_tile_layout;
        CardView mainTileLayout = (CardView) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.main_tile_layout);
        if (mainTileLayout != null) {
        id = com.learn.sweety.R.id.nestedScroll;
        NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.nestedScroll);
        if (nestedScroll != null) {
        id = com.learn.sweety.R.id.normal_featured_layout;
        LinearLayout normalFeaturedLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.normal_featured_layout);
        if (normalFeaturedLayout != null) {
        id = com.learn.sweety.R.id.normal_featured_recycler;
        RecyclerView normalFeaturedRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.normal_featured_recycler);
        if (normalFeaturedRecycler != null) {
        id = com.learn.sweety.R.id.normal_featured_title;
        if ((TextView) ViewBindings.findChildViewById(view, com.learn.sweety.R.id.normal_featured_title) != null) {
        id = com.learn.sweety.R.id.powered_by;
        View poweredByView = ViewBindings.findChildViewById(view, com.learn.sweety.R.id.powered_by);
        if (poweredByView != null) {
        // The powered-by view is cast to LinearLayout, so the layout must declare it with that
        // type.
        PoweredByBinding poweredBy = new PoweredByBinding((LinearLayout) poweredByView);
        id = com.learn.sweety.R.id.search;
        if ((FrameLayout) ViewBindings.findChildViewById(view, com.learn.sweety.R.id.search) != null) {
        id = com.learn.sweety.R.id.searchClick;
        LinearLayout searchClick = (LinearLayout) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.searchClick);
        if (searchClick != null) {
        id = com.learn.sweety.R.id.search_icon;
        ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(view, com.learn.sweety.R.id.search_icon);
        if (searchIcon != null) {
        id = com.learn.sweety.R.id.search_text;
        if ((TextView) ViewBindings.findChildViewById(view, com.learn.sweety.R.id.search_text) != null) {
        id = com.learn.sweety.R.id.slider;
        SliderView slider = (SliderView) ViewBindings.findChildViewById(view, com.learn.sweety.R.id.slider);
        if (slider != null) {
        id = com.learn.sweety.R.id.slider_layout;
        LinearLayout sliderLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.slider_layout);
        if (sliderLayout != null) {
        id = com.learn.sweety.R.id.socials;
        View socialsView = ViewBindings.findChildViewById(view, com.learn.sweety.R.id.socials);
        if (socialsView != null) {
        SocialsBinding socials = SocialsBinding.bind(socialsView);
        id = com.learn.sweety.R.id.testimonials_layout;
        View testimonialsView = ViewBindings.findChildViewById(view, com.learn.sweety.R.id.testimonials_layout);
        if (testimonialsView != null) {
        // Testimonials are bound as a section whose content is a CardSliderViewPager, which
        // showTestimonials later gives an adapter.
        SectionBinding<CardSliderViewPager> testimonialsLayout = SectionBinding.bindTestimonials(testimonialsView);
        id = com.learn.sweety.R.id.testimonials_main_layout;
        View testimonialsMainView = ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.testimonials_main_layout);
        if (testimonialsMainView != null) {
        TestimonialsLayoutBinding testimonialsMainLayout = TestimonialsLayoutBinding.bind(testimonialsMainView);
        id = com.learn.sweety.R.id.tickerRecyclerView;
        RecyclerView tickerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.tickerRecyclerView);
        if (tickerRecyclerView != null) {
        id = com.learn.sweety.R.id.tiles_recycler;
        RecyclerView tilesRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.tiles_recycler);
        if (tilesRecycler != null) {
        id = com.learn.sweety.R.id.title;
        if ((TextView) ViewBindings.findChildViewById(view, com.learn.sweety.R.id.title) != null) {
        id = com.learn.sweety.R.id.top_gainers_cvr;
        LinearLayout topGainersCvr = (LinearLayout) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.top_gainers_cvr);
        if (topGainersCvr != null) {
        id = com.learn.sweety.R.id.top_gainers_recycler;
        RecyclerView topGainersRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.top_gainers_recycler);
        if (topGainersRecycler != null) {
        id = com.learn.sweety.R.id.top_gainers_title;
        if ((TextView) ViewBindings.findChildViewById(view, com.learn.sweety.R.id.top_gainers_title) != null) {
        id = com.learn.sweety.R.id.top_loosers_cvr;
        LinearLayout topLoosersCvr = (LinearLayout) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.top_loosers_cvr);
        if (topLoosersCvr != null) {
        id = com.learn.sweety.R.id.top_loosers_recycler;
        RecyclerView topLoosersRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.top_loosers_recycler);
        if (topLoosersRecycler != null) {
        id = com.learn.sweety.R.id.top_loosers_title;
        if ((TextView) ViewBindings.findChildViewById(view, com.learn.sweety.R.id.top_loosers_title) != null) {
        id = com.learn.sweety.R.id.trending_news_cvr;
        LinearLayout trendingNewsCvr = (LinearLayout) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.trending_news_cvr);
        if (trendingNewsCvr != null) {
        id = com.learn.sweety.R.id.trending_news_recycler;
        RecyclerView trendingNewsRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.trending_news_recycler);
        if (trendingNewsRecycler != null) {
        id = com.learn.sweety.R.id.trending_news_title;
        if ((TextView) ViewBindings.findChildViewById(view, com.learn.sweety.R.id.trending_news_title) != null) {
        id = com.learn.sweety.R.id.unpurchased_course_layout;
        View unpurchasedCourseView = ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.unpurchased_course_layout);
        if (unpurchasedCourseView != null) {
        // Gives the binding the viewPager and indicator used by loadMarketingNotifications.
        CardSliderBinding unpurchasedCourseLayout = CardSliderBinding.bindCourseSlider(unpurchasedCourseView);
        id = com.learn.sweety.R.id.viewAllTrendingNews;
        TextView viewAllTrendingNews = (TextView) ViewBindings.findChildViewById(view,
                com.learn.sweety.R.id.viewAllTrendingNews);
        if (viewAllTrendingNews != null) {
        id = com.learn.sweety.R.id.welcome_title;
        TextView welcomeTitle = (TextView) ViewBindings.findChildViewById(view, com.learn.sweety.R.id.welcome_title);
        if (welcomeTitle != null) {
            // The layout's root must be a LinearLayout for this cast.
            LinearLayout root = (LinearLayout) view;
            // Arguments follow the binding constructor's parameter order; swapping two views of
            // the same type would compile but bind the wrong view.
            binding = new FinanceMainHomeBinding(root, cardSliderLayout, commoditiesCvr, commoditiesRecycler,
                    commonIndexRecycler, currenciesCvr, currenciesRecycler, cvrSensexOrNifty, featuredStocks,
                    featuredStocksRecycler, folderFeaturedLayout, folderFeaturedRecycler, image, infoLayout,
                    languageHolder, mainTileLayout, nestedScroll, normalFeaturedLayout, normalFeaturedRecycler,
                    poweredBy, searchClick, searchIcon, slider, sliderLayout, socials, testimonialsLayout,
                    testimonialsMainLayout, tickerRecyclerView, tilesRecycler, topGainersCvr, topGainersRecycler,
                    topLoosersCvr, topLoosersRecycler, trendingNewsCvr, trendingNewsRecycler, unpurchasedCourseLayout,
                    viewAllTrendingNews, welcomeTitle);
            return root;
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        // Reached only when some lookup returned null. The last id tried is turned into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Removes the pending ticker task so it does not keep running after the fragment is destroyed.
     * scrollHandler is null if ticker data never arrived.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Handler handler = scrollHandler;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Clears course filter preferences, sets the greeting, schedules the delayed home task and
     * refreshes the notification banner each time the screen comes back.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // openTile stores a folder filter here before opening the folder course screen. Removing
        // it on return means a later id 52 tap starts without a leftover filter.
        sharedPreferences.edit().remove("NEW_COURSE_FILTER").apply();
        sharedPreferences.edit().remove("SELECTED_STUDYPASS").apply();
        // With a non-blank user name the greeting is filled from the welcome format. Otherwise a
        // fixed "hello" string with no name is shown.
        if (!AppUtils.isBlank(loginManager.getUserName())) {
            String name = AppUtils.formatName(loginManager.getUserName());
            String string = getResources().getString(com.learn.sweety.R.string.hello_);
            TextView textView = binding.welcomeTitle;
            String format = AppUtils.getFormatString(com.learn.sweety.R.string.welcome_string);
            // The formatted name goes through Html.fromHtml before being inserted into the format.
            String welcome = String.format(format, string, Html.fromHtml(name));
            textView.setText(welcome);
        } else {
            binding.welcomeTitle.setText(getResources().getString(com.learn.sweety.R.string.hello_blank));
        }
        // Posted on the main looper with a one second delay on every resume. DelayedHomeRunnable
        // mode 0 then runs against this fragment.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedHomeRunnable(this, 0), 1000L);
        // Visible only when notifications are enabled. loadMarketingNotifications can still hide
        // it right after if no active notification exists.
        binding.unpurchasedCourseLayout.getCourseRoot().setVisibility(!isNotificationsEnabled ? View.GONE : View.VISIBLE);
        if (isNotificationsEnabled) {
            loadMarketingNotifications();
        }
    }

    /**
     * Runs after onCreateView has set binding. It wires view models, social links, the tile grid,
     * the slider, index shortcuts, the ticker request and the config-driven visibilities and click
     * listeners.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Must come first, because the adapters and listeners below take activity as their
        // context.
        activity = requireActivity();
        CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        // Each ViewModelProvider(this) call scopes its view model to this fragment, so they live
        // as long as the fragment does.
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        sensexDataViewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);
        if (isSocialLinksEnabled) {
            socialLinks = dashboardViewModel.getSocialLinks();
            // With links available, a five-column recycler replaces the fixed icon row.
            if (!AppUtils.isEmpty(socialLinks)) {
                binding.socials.socialsRecycler.setVisibility(View.VISIBLE);
                binding.socials.iconsLayout.setVisibility(View.GONE);
                binding.socials.getRoot().setVisibility(View.VISIBLE);
                SocialLinksAdapter socialLinksAdapter = new SocialLinksAdapter(true);
                RecyclerView recyclerView = (RecyclerView) binding.socials.socialsRecycler;
                recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 5));
                ((RecyclerView) binding.socials.socialsRecycler).setAdapter(socialLinksAdapter);
                AsyncListDiffer<SocialLinksModel> differ = socialLinksAdapter.differ;
                // submitList diffs the new list against the current one off the main thread before
                // updating the rows.
                differ.submitList(socialLinks);
            } else {
                // Without links, the whole block and each fixed icon are hidden. Click listeners
                // are still attached below, each pairing a listener class with a mode number that
                // the listener interprets.
                binding.socials.socialsRecycler.setVisibility(View.GONE);
                binding.socials.getRoot().setVisibility(View.GONE);
                binding.socials.linkOne.setVisibility(View.GONE);
                binding.socials.linkTwo.setVisibility(View.GONE);
                binding.socials.iconOne.setVisibility(View.GONE);
                binding.socials.iconTwo.setVisibility(View.GONE);
                binding.socials.iconThree.setVisibility(View.GONE);
                binding.socials.iconFour.setVisibility(View.GONE);
                binding.socials.iconFive.setVisibility(View.GONE);
                binding.socials.iconSix.setVisibility(View.GONE);
                binding.socials.iconSeven.setVisibility(View.GONE);
                binding.socials.iconEight.setVisibility(View.GONE);
                binding.socials.linkOne.setOnClickListener(new HomeButtonClickListener(this, 2));
                binding.socials.linkTwo.setOnClickListener(new HomeClickListener(this, 4));
                ((ImageView) binding.socials.iconTwo).setOnClickListener(new HomeButtonClickListener(this, 3));
                ((ImageView) binding.socials.iconOne).setOnClickListener(new HomeClickListener(this, 5));
                ((ImageView) binding.socials.iconThree).setOnClickListener(new HomeButtonClickListener(this, 4));
                ((ImageView) binding.socials.iconFour).setOnClickListener(new HomeClickListener(this, 6));
                ((ImageView) binding.socials.iconSix).setOnClickListener(new HomeButtonClickListener(this, 5));
                ((ImageView) binding.socials.iconSeven).setOnClickListener(new HomeClickListener(this, 7));
                ((ImageView) binding.socials.iconEight).setOnClickListener(new HomeButtonClickListener(this, 6));
                ((ImageView) binding.socials.iconFive).setOnClickListener(new HomeClickListener(this, 8));
            }
        } else {
            // Social links disabled in config hides the whole block without reading the dashboard
            // data.
            binding.socials.getRoot().setVisibility(View.GONE);
        }
        if (isSearchHidden) {
            // The slider layout is tied to the search flag, so hiding search also hides the slider
            // and skips its fetch.
            binding.sliderLayout.setVisibility(View.GONE);
        } else {
            // Passes this fragment and false to the dashboard fetch. setupSlider, called further
            // down, reads whatever data is already held at that point.
            dashboardViewModel.fetchSliderData(this, false);
        }
        courseViewModel.fetchCategories();
        // Hidden at once, although its click listener is still set.
        binding.languageHolder.setVisibility(View.GONE);
        binding.languageHolder.setOnClickListener(new HomeClickListener(this, 0));
        // This fragment serves as both of the adapter's listeners.
        folderNewCourseAdapter = new FolderNewCourseAdapter(activity, this, true, this);
        binding.folderFeaturedRecycler.setHasFixedSize(true);
        folderCourseAdapter = new FolderCourseAdapter(this, true);
        // Both branches use a vertical list; only the adapter differs with the folder course mode.
        if (isFolderCourseMode) {
            binding.folderFeaturedRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.folderFeaturedRecycler.setAdapter(folderNewCourseAdapter);
        } else {
            binding.folderFeaturedRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.folderFeaturedRecycler.setAdapter(folderCourseAdapter);
        }
        SharedPreferences tilesSharedPreferences = this.tilesSharedPreferences;
        // The server tile config is JSON under TILES_CONFIG in a separate preferences file. A
        // missing key gives null from Gson and falls back to populateTiles.
        TilesModel tilesModel = new Gson().fromJson(tilesSharedPreferences.getString("TILES_CONFIG", null),
                TilesModel.class);
        if (tilesModel != null) {
            // The server grid is used only when isActive equals 1 and the tile list is not empty.
            // Any other case uses the local grid.
            if (tilesModel.isActive() == 1 && !AppUtils.isEmpty(tilesModel.getTiles())) {
                // The span is a string parsed to an int, so a non-numeric value throws
                // NumberFormatException here. For example "3" gives three columns.
                binding.tilesRecycler.setLayoutManager(
                        new GridLayoutManager(context, Integer.parseInt(tilesModel.getTileSpan())));
                int tileSpan = Integer.parseInt(tilesModel.getTileSpan());
                int spacing = DrawableUtils.dpToPx(context, 0);
                binding.tilesRecycler.addItemDecoration(new GridSpacingDecoration(tileSpan, spacing));
                binding.tilesRecycler.setHasFixedSize(true);
                // Stores the server tiles under the same HOME_TILES key that populateTiles writes
                // for the local grid.
                sharedPreferences.edit().putString("HOME_TILES", new Gson().toJson(tilesModel.getTiles())).apply();
                // The theme string is also parsed as an int and picks the adapter's look. Taps
                // arrive in onTileClicked.
                ThemedTileAdapter tileThemeAdapter = new ThemedTileAdapter(Integer.parseInt(tilesModel.getTheme()), this);
                binding.tilesRecycler.setAdapter(tileThemeAdapter);
                // AppUtils.toGridList converts the server tiles before submitting, and submitList
                // diffs them asynchronously.
                tileThemeAdapter.differ.submitList(AppUtils.toGridList(tilesModel.getTiles()));
            } else {
                populateTiles();
            }
        } else {
            populateTiles();
        }
        setupSlider();
        (indexesList = new ArrayList<>()).add(
                new IndexesModel("2", "Top \nGainers", com.learn.sweety.R.drawable.ic_top_gainers));
        indexesList.add(new IndexesModel("3", "Top \nLosers", com.learn.sweety.R.drawable.ic_top_losers));
        indexesList.add(new IndexesModel("4", "News", com.learn.sweety.R.drawable.ic_trending_news));
        // Three columns in vertical orientation, not reversed, so all three shortcuts fit on one
        // row.
        binding.commonIndexRecycler.setLayoutManager(new GridLayoutManager(context, 3, 1, false));
        binding.commonIndexRecycler.setHasFixedSize(true);
        IndexesAdapter indexesAdapter = new IndexesAdapter(activity, this);
        binding.commonIndexRecycler.setAdapter(indexesAdapter);
        indexesAdapter.items = indexesList;
        indexesAdapter.notifyDataSetChanged();
        // Reset on each view creation, so setSensexNiftyData always finds a non-null list to fill.
        tickerDataList = new ArrayList<>();
        // The adapter field outlives the view, so a recreated view reuses the existing adapter.
        if (tickerAdapter == null) {
            tickerAdapter = new TickerAdapter(activity);
        }
        // This fragment is the listener, so the result reaches setSensexNiftyData through the
        // MarketDataListener methods.
        sensexDataViewModel.getSenNiftyData(this);
        // A second one-second delayed task, using DelayedHomeRunnable mode 1.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedHomeRunnable(this, 1), 1000L);
        // With testimonials enabled they are requested from the dashboard and showTestimonials
        // sets visibility; otherwise the section is hidden at once.
        if (isTestimonialsEnabled) {
            dashboardViewModel.getTestimonials(this);
        } else {
            binding.testimonialsLayout.getRoot().setVisibility(View.GONE);
        }
        if (!AppUtils.isBlank(promoText)) {
            binding.infoLayout.getRoot().setVisibility(View.VISIBLE);
            ((TextView) binding.infoLayout.infoText).setText(promoText);
        } else {
            binding.infoLayout.getRoot().setVisibility(View.GONE);
        }
        // The config flags decide these visibilities once per view creation.
        binding.poweredBy.root.setVisibility(isPoweredByVisible ? View.VISIBLE : View.GONE);
        binding.mainTileLayout.setVisibility(isOfflineCentresVisible ? View.VISIBLE : View.GONE);
        // The banner depends on the settings-derived flag, not on the testimonials list loaded
        // above.
        binding.testimonialsMainLayout.getRoot().setVisibility(isTestimonialsBannerEnabled ? View.VISIBLE : View.GONE);
        binding.mainTileLayout.setOnClickListener(new HomeClickListener(this, 1));
        binding.testimonialsMainLayout.getRoot().setOnClickListener(new HomeButtonClickListener(this, 0));
        ((Button) binding.testimonialsMainLayout.testimonialsButton).setOnClickListener(new HomeClickListener(this, 2));
        // The "view all" link uses HomeButtonClickListener mode 1, while the search bar below uses
        // HomeClickListener mode 3.
        binding.viewAllTrendingNews.setOnClickListener(new HomeButtonClickListener(this, 1));
        binding.searchClick.setOnClickListener(new HomeClickListener(this, 3));
    }

    /**
     * Resolves a screen from a tile type string or a numeric id. Local grid taps pass a null tile,
     * so the type is "" and only the id can match. Server tiles pass id -1, so only the type can
     * match. Each check is a separate if, so when more than one block matches, the last one
     * decides the intent.
     */
    public final void openTile(Tile tile, int id) {
        String type = "";
        String title;
        // The title falls back to "" when the tile or its title is null, so formatTitle never gets
        // null from here.
        if (tile == null || (title = tile.getTitle()) == null) {
            title = "";
        }
        if (tile != null) {
            String tileType = tile.getType();
            if (tileType != null) {
                type = tileType;
            }
        }
        if (tile != null) {
            tile.getLink();
        }
        try {
            // If no block matches, this empty Intent names no component and cannot be resolved, so
            // startActivity throws. The catch below logs that exception.
            Intent intent = new Intent();
            // Both the type and id 1 choose between two course screens, using the style flag read
            // at construction.
            if (type.equals("PAID_COURSES") || id == 1) {
                if (isExampurStyleEnabled) {
                    intent = new Intent(context, ExampurStyleCourseActivity.class);
                } else {
                    intent = new Intent(context, CourseActivity.class);
                }
            }
            if (type.equals("CATEGORIZED_COURSES") || id == 16) {
                intent = new Intent(context, CategorizedCourseActivity.class);
            }
            if (type.equals("FEATURED_CLASSES") || id == 3) {
                intent = new Intent(context, NavigationLiveClassActivity.class);
                // Most blocks pass the tile title through formatTitle as the "title" extra, and
                // the target screen reads it under that key.
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("FREE_COURSES") || id == 2) {
                intent = new Intent(context, FreeClassActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("TEST_SERIES") || id == 4) {
                intent = new Intent(context, TestSeriesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("DAILY_QUIZ") || id == 7) {
                intent = new Intent(context, DailyQuizActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("STUDY_MATERIAL") || id == 5) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("CURRENT_AFFAIRS") || id == 6) {
                intent = new Intent(context, CurrentAffairsActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("JOB_ALERTS") || id == 13) {
                intent = new Intent(context, JobAlertActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("PREVIOUS_YEAR") || id == 11) {
                intent = new Intent(context, PreviousYearsPaperActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("SHORTS") || id == 60) {
                intent = new Intent(context, ShortsActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("NOTES") || id == 15) {
                intent = new Intent(context, NoteActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("BOOKS") || id == 12) {
                // Books (id 12) open the study material screen with no flags, while the e-book,
                // only-book and categorized-book blocks below reuse the same screen with different
                // extras.
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("DISCUSSION") || id == 14) {
                // The discussion screen gets isMyDoubt false and no title extra.
                intent = new Intent(context, DoubtActivity.class);
                intent.putExtra("isMyDoubt", false);
            }
            if (type.equals("BLOG") || id == 10) {
                intent = new Intent(context, BlogActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("E_BOOKS") || id == 17) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isEBook", true);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("ZOOM_CLASSES") || id == 30) {
                intent = new Intent(context, ZoomRecordActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("ONLY_BOOKS") || id == 19) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", false);
                intent.putExtra("onlyBook", true);
                // Only-books sets isBook and onlyBook true and categorizedBook false. The
                // categorized-books block sets the reverse of the last two.
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("PDF_TIMETABLE") || id == 28) {
                intent = new Intent(context, TableActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("SYLLABUS") || id == 21) {
                intent = new Intent(context, SyllabusActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("TEACHERS") || id == 26) {
                intent = new Intent(context, TeachersActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("TIMETABLE") || id == 31) {
                intent = new Intent(context, TimeTableVideoActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("AUDIO") || id == 33) {
                intent = new Intent(context, AudioActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("PDF_DYNAMIC") || id == 35) {
                intent = new Intent(context, PDFNotesDynamicActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("EXTERNAL_BOOK") || id == 39) {
                intent = new Intent(context, ExternalBookActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("QUICK_LINKS") || id == 40) {
                intent = new Intent(context, QuickLinksActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("CURRENT_AFFAIRS_BYTES") || id == 42) {
                intent = new Intent(context, CurrentAffairsByteActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("NEW_BLOG") || id == 55) {
                intent = new Intent(context, NewBlogActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("FOLDER_LEVEL_COURSES") || id == 58) {
                intent = new Intent(context, FolderLevelCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("FEED") || id == 43) {
                intent = new Intent(context, FeedActivity.class);
            }
            if (type.equals("COUNSELLING") || id == 45) {
                intent = new Intent(context, CounsellingActivity.class);
            }
            if (type.equals("FREE_PAID_COURSE") || id == 32) {
                intent = new Intent(context, CourseActivity.class);
                // The free-paid course entry reuses CourseActivity with the is_paid_free_course
                // flag instead of a title.
                intent.putExtra("is_paid_free_course", true);
            }
            if (type.equals("QUIZ_SERIES") || id == 8) {
                intent = new Intent(context, QuizTestSeriesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("QR_CODE") || id == 18) {
                intent = new Intent(context, QRScannerActivity.class);
            }
            if (type.equals("PREVIOUS_YEAR_WITH_EXAMS") || id == 20) {
                intent = new Intent(context, YoutubeClassActivity2.class);
            }
            if (type.equals("MOCK_TEST_PDF") || id == 22) {
                intent = new Intent(context, MockTestPDFActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("CATEGORIZED_BOOKS") || id == 37) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", true);
                intent.putExtra("onlyBook", false);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("OFFLINE_CENTRES") || id == 44) {
                intent = new Intent(context, OfflineCenterActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("PAID_COURSES_FILTER_ONE") || id == 36) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
                // The paid filter blocks pass their filter value as an extra, unlike the folder
                // filters below, which go through preferences.
                intent.putExtra("filter", paidCoursesFilterOne);
            }
            if (type.equals("PAID_COURSES_FILTER_ONE") || id == 36) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
                intent.putExtra("filter", paidCoursesFilterOne);
            }
            if (type.equals("PAID_COURSES_FILTER_TWO") || id == 41) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
                intent.putExtra("filter", paidCoursesFilterTwo);
            }
            if (type.equals("PAID_COURSES_FILTER_THREE") || id == 49) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
                intent.putExtra("filter", paidCoursesFilterThree);
            }
            if (type.equals("PAID_COURSES_FILTER_FOUR") || id == 50) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
                intent.putExtra("filter", paidCoursesFilterFour);
            }
            if (type.equals("FOLDER_COURSES_FILTER_ONE") || id == 53) {
                // apply writes to disk in the background, but the in-memory preference value
                // changes right away, so the folder course screen started next already sees this
                // filter.
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderFilterOne).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("FOLDER_COURSES_FILTER_TWO") || id == 54) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderFilterTwo).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("FOLDER_COURSES_FILTER_THREE") || id == 56) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderFilterThree).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("FOLDER_COURSES_FILTER_FOUR") || id == 57) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderFilterFour).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("FOLDER_COURSES_FILTER_FIVE") || id == 59) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderFilterFive).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("FOLDER_COURSES_FILTER_SIX") || id == 64) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderFilterSix).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("FOLDER_COURSES_FILTER_SEVEN") || id == 65) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderFilterSeven).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("FOLDER_COURSES_FILTER_EIGHT") || id == 66) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderFilterEight).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // id 52 writes no filter, so the folder screen reads whatever NEW_COURSE_FILTER holds,
            // and onResume removes that key on each return here.
            if (id == 52) {
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("CURRENT_AFFAIRS_QUIZ") || id == 61) {
                intent = new Intent(context, CurrentAffairsQuizActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("FOLDER_FREE_COURSE") || id == 62) {
                intent = new Intent(context, FolderFreeCourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("LINKED_COURSES") || id == 63) {
                intent = new Intent(context, LinkedCourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("MARKET_NEWS") || id == 67) {
                // Market news opens the in-app web view at a fixed address, using the tile title.
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
                intent.putExtra("url", "https://marketnews.example/");
            }
            if (type.equals("STOCK_TRACKER") || id == 68) {
                intent = new Intent(context, StockTrackerActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("MY_ZONE") || id == 69) {
                intent = new Intent(context, ZoneActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // Starts from the fragment's context rather than the activity field.
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public final void scrollToTrendingNews() {
        // trendingNewsList is assigned only by showTrendingNews with data, and holds at most ten
        // items; null, like empty, means there is no news to show.
        if (trendingNewsList != null && trendingNewsList.size() > 0) {
            int top = binding.trendingNewsCvr.getTop();
            ValueAnimator animator = ValueAnimator.ofInt(new int[]{binding.nestedScroll.getScrollY(), top});
            // Uses ScrollAnimatorListener mode 1, while the gainers and losers shortcuts use mode
            // 0.
            animator.addUpdateListener(new ScrollAnimatorListener(this, 1));
            animator.setDuration(500L);
            animator.start();
        } else {
            showMessage("No data found");
        }
    }

    /**
     * Fills whichever folder adapter onViewCreated attached, chosen by the same mode flag, or
     * hides the section when the list is empty.
     */
    @Override
    public final void showCourses(List<? extends CourseModel> list) {
        if (!AppUtils.isEmpty(list)) {
            binding.folderFeaturedLayout.setVisibility(View.VISIBLE);
            if (isFolderCourseMode) {
                // The new adapter takes items through setItems, while the other adapter takes a
                // direct field assignment followed by an explicit notify.
                folderNewCourseAdapter.setItems(list);
            } else {
                folderCourseAdapter.items = (List) list;
                folderCourseAdapter.notifyDataSetChanged();
            }
        } else {
            binding.folderFeaturedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the article in the web view only when online; offline it shows a "No Internet" toast.
     * Failures while starting the screen are logged with a fixed message.
     */
    @Override
    public final void onTrendingNewsClick(TrendingNew trendingNew) {
        if (AppUtils.isOnline(activity)) {
            try {
                Intent intent = new Intent(activity, WebViewActivity.class);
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
     * The response model is itself a list of ticker items, so addAll copies its entries. An empty
     * response hides the ticker container.
     */
    @Override
    @SuppressLint({"UseCompatLoadingForDrawables", "ResourceAsColor"})
    public final void setSensexNiftyData(SensexNiftyResponseModel sensexNiftyResponseModel) {
        if (!AppUtils.isEmpty(sensexNiftyResponseModel)) {
            // Clears old entries before refilling, so repeated loads replace the ticker instead of
            // appending to it.
            if (!AppUtils.isEmpty(tickerDataList)) {
                tickerDataList.clear();
            }
            tickerDataList.addAll(sensexNiftyResponseModel);
            // Overrides smoothScrollToPosition so that scroll requests on this list use a
            // LinearSmoothScroller built from the activity.
            LinearLayoutManager manager = new LinearLayoutManager(activity) {
                @Override
                public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                        int position) {
                    RecyclerView.SmoothScroller smoothScroller =
                            new LinearSmoothScroller(FinanceMainHomeFragment.this.activity);
                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);
                }
            };
            (scrollHandler = new Handler()).postDelayed(runnable = new DelayedScrollRunnable(this, new Ref.IntRef(), scrollHandler), 0);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.tickerRecyclerView.setLayoutManager(manager);
            binding.tickerRecyclerView.setHasFixedSize(true);
            // Keeps up to 1000 off-screen item views cached, so scrolling back does not rebind
            // them.
            binding.tickerRecyclerView.setItemViewCacheSize(1000);
            binding.tickerRecyclerView.setDrawingCacheEnabled(true);
            binding.tickerRecyclerView.setDrawingCacheQuality(1048576);
            getTickerAdapter();
            TickerAdapter tickerAdapterP0 = getTickerAdapter();
            // The adapter's own list is cleared and then refilled from tickerDataList, so it holds
            // a separate copy of the items.
            tickerAdapterP0.items.clear();
            tickerAdapterP0.notifyDataSetChanged();
            TickerAdapter tickerAdapterP02 = getTickerAdapter();
            tickerAdapterP02.items.addAll(tickerDataList);
            tickerAdapterP02.notifyDataSetChanged();
            // The adapter is attached only after it has the new items.
            binding.tickerRecyclerView.setAdapter(getTickerAdapter());
        } else {
            binding.cvrSensexOrNifty.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as onFolderCourseTabSelected: the course is stored and its tab contents screen
     * opens.
     */
    @Override
    public final void onFolderCourseOpened(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    /**
     * An empty course list gets no handling on this screen; the same holds for the other empty
     * callbacks below.
     */
    @Override
    public final void onCourseListEmpty(List<CourseModel> list) {
    }

    @Override
    public final void onBlankAction() {
    }

    @Override
    public final void showAllShares(List<AllShareModel> allShareDataModel) {
    }

    /**
     * "More" runs the same payment action from BaseFragment as a discount selection.
     */
    @Override
    public final void onMoreClicked() {
        handlePaymentAction();
    }

    @Override
    public final void onCategoriesLoaded(List<CourseCategoryItem> list) {
    }

    /**
     * The local grid reports only an id, so openTile receives a null tile and matches by id alone.
     */
    @Override
    public final void onTileClick(int typeId) {
        openTile(null, typeId);
    }

    @Override
    public final void onFeedItemSelected(FeedDataModel feedDataModel) {
    }

    @Override
    public final void onPlaceholderAction() {
    }

    @Override
    public final void onEmptyState() {
    }

    /**
     * Delegates to the retry handling in BaseFragment.
     */
    @Override
    public final void onRetry() {
        handleRetry();
    }

    /**
     * The -1 id matches none of openTile's id checks, so only the server tile's type string
     * selects the screen.
     */
    @Override
    public final void onTileClicked(Tile tile) {
        openTile(tile, -1);
    }

    /**
     * Needs MainActivity as the host, like onCustomOrderClick.
     */
    @Override
    public final void openMainMenu() {
        ((MainActivity) activity).openDrawer();
    }

    /**
     * Returns null before onViewCreated has created the adapter.
     */
    public final TickerAdapter getTickerAdapter() {
        return tickerAdapter;
    }

    @Override
    public final void showCoursesEmpty(List<CourseModel> list) {
    }

    /**
     * Only records the selection in courseViewModel; no screen is opened here.
     */
    @Override
    public final void onCourseSelected(CourseModel courseModel) {
        courseViewModel.setSelectedCourse(courseModel);
    }

    @Override
    public final void onCourseClicked(CourseModel courseModel) {
    }
}
