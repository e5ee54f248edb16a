/*
 * Builds the home screen. onCreateView binds a fixed set of required views. onViewCreated then
 * fills the sections (banner slider, social links, tile grid, course lists, testimonials, footer)
 * from AppConfig flags and view-model data. onResume runs after it and again on every return; it
 * refreshes the greeting, the folder-filter sections and the marketing carousel. The fragment is
 * the callback target of its adapters and view models, so results come back through its show
 * methods and taps through its open and click methods. Tile taps end in openTileLink, which turns
 * a tile type string or a numeric id into an Intent. SharedPreferences keys such as
 * NEW_COURSE_FILTER carry selections to the launched activities.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity;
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
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.model.Tile;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.gson.Gson;
import com.learn.sweety.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import adapter.AppCategoryAdapter;
import adapter.CardSliderAdapter;
import adapter.CourseAdapter;
import adapter.FolderCourseAdapter;
import adapter.FolderFilterAdapter;
import adapter.FolderNewCourseAdapter;
import adapter.HomeTileAdapter;
import adapter.ImageSliderAdapter;
import adapter.MarketingNotificationAdapter;
import adapter.SocialLinksAdapter;
import adapter.TestimonialsAdapter;
import adapter.ThemedTileAdapter;
import bindings.FragmentMainHomeLayoutBinding;
import databinding.SectionBinding;
import databinding.SocialsBinding;
import utils.AppUtils;
import utils.DrawableUtils;
import utils.GridSpacingDecoration;
import common.PoweredByBinding;
import config.AppConfig;
import config.NotificationStore;
import helper.RecyclerViewHelper;
import info.InfoLayoutBinding;
import kotlin.NotImplementedError;
import listener.CategoryListener;
import listener.CounsellingListener;
import listeners.CourseListListener;
import listeners.CourseLoadListener;
import listener.FeedListener;
import listeners.FolderCourseListener;
import listeners.HomeActionListener;
import listener.HomeContentListener;
import listeners.HomeNavigationListener;
import listener.PaymentListener;
import listeners.TileListener;
import logging.Logger;
import sliders.CardSliderBinding;
import testimonials.TestimonialsLayoutBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements the callback interfaces that it passes as "this" to its adapters and view models, so
 * one instance receives list results, tile taps, course selections and navigation requests.
 * Methods with empty bodies are callbacks this screen does not act on. Many callbacks dereference
 * binding, context or activity, so they assume the view exists and onViewCreated has already run.
 */
public final class HomeFragment3 extends BaseFragment implements
        HomeContentListener,
        CounsellingListener,
        FolderNewCourseAdapter.CourseClickListener,
        FolderCourseAdapter.FolderCourseClickListener,
        CourseLoadListener,
        PaymentListener,
        FeedListener,
        CategoryListener,
        ThemedTileAdapter.ClickListener,
        HomeTileAdapter.TileClickListener,
        CourseListListener,
        FolderCourseListener,
        HomeNavigationListener,
        MarketingNotificationAdapter.NotificationListener,
        TileListener,
        HomeActionListener,
        FolderFilterAdapter.ItemClickListener {

    /**
     * Static, so it outlives any one fragment instance. onViewCreated replaces it, so it always
     * refers to the fragment whose view was created most recently; onDestroyView lets go of it.
     */
    public static ConfigListener listener;

    /**
     * Created in onCreateView and never reset afterwards, so it is null only before the first view
     * is created. Every section method below writes through it and must not run before
     * onCreateView has returned.
     */
    public FragmentMainHomeLayoutBinding binding;

    /**
     * Each flag is read from AppConfig once, when the fragment object is constructed. A
     * configuration change made later is only seen by the next fragment instance, because
     * onViewCreated, onResume and setupSlider read these copies rather than AppConfig. For
     * example, useCardSlider picks between the card slider and the image slider, and footerText is
     * shown only when it is non-empty.
     */
    public final boolean useCardSlider = AppConfig.isCardSliderEnabled();
    public final boolean showTestimonials = AppConfig.isTestimonialsEnabled();
    public final boolean showPosts = AppConfig.isPostsEnabled();
    public final boolean hideBanner = AppConfig.isBannerHidden();
    public final String footerText = AppConfig.getFooterText();
    public final boolean showHelpline = AppConfig.isHelplineEnabled();
    public final boolean showSocialLinks = AppConfig.isSocialLinksEnabled();
    /**
     * Seconds between automatic slides of the image slider; setupSlider passes it to
     * setScrollTimeInSec.
     */
    public final int sliderScrollSeconds = AppConfig.getSliderScrollTime();
    public final boolean showFeaturedSection = AppConfig.isFeaturedSectionEnabled();

    {
        // Reads the app-category flag; the result is not used.
        AppConfig appConfig = AppConfig.INSTANCE;
        // hasSettings guards the chained getSettings().getBasic() call. Every later settings-flag
        // read in this class uses the same guard, so absent settings are treated like a flag value
        // other than "1".
        if (appConfig.hasSettings()) {
            Objects.equals("1", appConfig.getSettings().getBasic().getAPP_CATEGORY_IN_HOME());
        }
    }

    /**
     * Field initializers and instance blocks run in source order, so these three are read after
     * the block above. Like the earlier flags, they stay fixed for this instance. showMarketing
     * decides in onResume whether the marketing carousel is shown and loaded.
     */
    public final boolean showAppCategories = AppConfig.isAppCategoriesEnabled();
    public final boolean showFeaturedCourses = AppConfig.isFeaturedCoursesEnabled();
    public final boolean showMarketing = AppConfig.isMarketingEnabled();

    public final boolean isFragmentReady = true;

    /**
     * Set from requireActivity() at the start of onViewCreated. It serves as the Context for
     * adapters and intents, and openCustomOrder and onOpenDrawer cast it to MainActivity, so those
     * two need a MainActivity host.
     */
    public FragmentActivity activity;
    /**
     * Both folder adapters are created in onViewCreated, but only one is attached to
     * folderFeaturedRecycler, chosen by AppConfig.isNewFolderLayout(). showFolderCourseList tests
     * the same flag, so items always reach the attached adapter.
     */
    public FolderNewCourseAdapter folderNewCourseAdapter;
    public FolderCourseAdapter folderCourseAdapter;
    /**
     * Replaced by a new adapter each time showFeaturedCourses receives a non-empty list while the
     * fragment is added.
     */
    public CourseAdapter courseAdapter;
    /**
     * Obtained in onViewCreated from a ViewModelProvider scoped to this fragment. onResume and the
     * course callbacks use folderCourseViewModel, so they rely on onViewCreated having run first.
     */
    public FolderCourseViewModel folderCourseViewModel;
    public CourseViewModel courseViewModel;

    public SettingViewModel settingViewModel;

    /**
     * Filled only by loadDefaultTiles. totalTiles holds the full built-in catalogue and tileItems
     * the ten tiles actually shown. Both stay null when the server tile config is used instead.
     */
    public ArrayList<GridModel> tileItems;
    public ArrayList<GridModel> totalTiles;

    /**
     * Links taken from dashboardViewModel; assigned only when showSocialLinks is true.
     */
    public List<SocialLinksModel> socialLinks;

    /**
     * Inflates the layout without a parent, then looks up each required child in turn. It keeps
     * the views the binding needs and only checks the others for presence. id is updated before
     * every lookup, so when a lookup returns null the nested ifs fall through and the method
     * throws with the resource name of the first absent view. Adding a view to the binding means
     * adding a step to this chain and an argument, in the matching position, to the
     * FragmentMainHomeLayoutBinding constructor.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root and attachToRoot false, the inflated root gets no LayoutParams from its
        // XML layout_ attributes here. The fragment manager adds the returned view to the
        // container afterwards.
        View view = inflater.inflate(R.layout.fragment_main_home_layout, null, false);
        // Starts at the first id looked up, and each later assignment points it at the view being
        // checked. For example, if app_category_recycler is absent, id still holds that id when
        // the throw at the end runs.
        int id = R.id.app_category_layout;
        LinearLayout appCategoryLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.app_category_layout);
        if (appCategoryLayout != null) {
            id = R.id.app_category_recycler;
            RecyclerView appCategoryRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                    R.id.app_category_recycler);
            if (appCategoryRecycler != null) {
                id = R.id.app_category_title;
                // This title, the scroll view and the other title and see-all checks made without
                // a local are tested only for presence; the binding does not keep those views.
                if ((TextView) ViewBindings.findChildViewById(view, R.id.app_category_title) != null) {
                    id = R.id.card_slider_layout;
                    View cardSliderView = ViewBindings.findChildViewById(view, R.id.card_slider_layout);
                    if (cardSliderView != null) {
                        // Included layouts are wrapped in their own bindings as they are found.
                        // Later code reaches their inner views through binding.cardSlider,
                        // binding.infoLayout, binding.socials, binding.testimonialsCard and
                        // similar fields.
                        CardSliderBinding cardSlider = CardSliderBinding.bindCardSlider(cardSliderView);
                        id = R.id.featured_video_container;
                        FrameLayout featuredVideoContainer = (FrameLayout) ViewBindings.findChildViewById(view,
                                R.id.featured_video_container);
                        if (featuredVideoContainer != null) {
                            id = R.id.folder_featured_layout;
                            LinearLayout folderFeaturedLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                    R.id.folder_featured_layout);
                            if (folderFeaturedLayout != null) {
                                id = R.id.folder_featured_recycler;
                                RecyclerView folderFeaturedRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                                        R.id.folder_featured_recycler);
                                if (folderFeaturedRecycler != null) {
                                    id = R.id.folder_featured_title;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.folder_featured_title) != null) {
                                        id = R.id.folder_filter_one_layout;
                                        LinearLayout folderFilterOneLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                R.id.folder_filter_one_layout);
                                        if (folderFilterOneLayout != null) {
                                            id = R.id.folder_filter_one_recycler;
                                            RecyclerView folderFilterOneRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                                                    R.id.folder_filter_one_recycler);
                                            if (folderFilterOneRecycler != null) {
                                                id = R.id.folder_filter_one_title;
                                                TextView folderFilterOneTitle = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.folder_filter_one_title);
                                                if (folderFilterOneTitle != null) {
                                                    id = R.id.folder_filter_three_layout;
                                                    LinearLayout folderFilterThreeLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                            R.id.folder_filter_three_layout);
                                                    if (folderFilterThreeLayout != null) {
                                                        id = R.id.folder_filter_three_recycler;
                                                        RecyclerView folderFilterThreeRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                R.id.folder_filter_three_recycler);
                                                        if (folderFilterThreeRecycler != null) {
                                                            id = R.id.folder_filter_three_title;
                                                            if ((TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.folder_filter_three_title) != null) {
                                                                id = R.id.folder_filter_two_layout;
                                                                LinearLayout folderFilterTwoLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                        R.id.folder_filter_two_layout);
                                                                if (folderFilterTwoLayout != null) {
                                                                    id = R.id.folder_filter_two_recycler;
                                                                    RecyclerView folderFilterTwoRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                            R.id.folder_filter_two_recycler);
                                                                    if (folderFilterTwoRecycler != null) {
                                                                        id = R.id.folder_filter_two_title;
                                                                        TextView folderFilterTwoTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.folder_filter_two_title);
                                                                        if (folderFilterTwoTitle != null) {
                                                                            id = R.id.helpline_layout;
                                                                            LinearLayout helplineLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                    R.id.helpline_layout);
                                                                            if (helplineLayout != null) {
                                                                                id = R.id.helpline_number;
                                                                                TextView helplineNumber = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.helpline_number);
                                                                                if (helplineNumber != null) {
                                                                                    id = R.id.image;
                                                                                    ImageView image = (ImageView) ViewBindings.findChildViewById(view,
                                                                                            R.id.image);
                                                                                    if (image != null) {
                                                                                        id = R.id.info_layout;
                                                                                        View infoView = ViewBindings.findChildViewById(view,
                                                                                                R.id.info_layout);
                                                                                        if (infoView != null) {
                                                                                            // The info include supplies the footer text view
                                                                                            // that onViewCreated fills from footerText.
                                                                                            InfoLayoutBinding infoLayout = InfoLayoutBinding.bind(infoView);
                                                                                            id = R.id.language_holder;
                                                                                            RelativeLayout languageHolder = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                                                    R.id.language_holder);
                                                                                            if (languageHolder != null) {
                                                                                                id = R.id.main_tile_layout;
                                                                                                CardView mainTileLayout = (CardView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.main_tile_layout);
                                                                                                if (mainTileLayout != null) {
                                                                                                id = R.id.normal_featured_layout;
                                                                                                LinearLayout normalFeaturedLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                        R.id.normal_featured_layout);
                                                                                                if (normalFeaturedLayout != null) {
                                                                                                id = R.id.normal_featured_recycler;
                                                                                                RecyclerView normalFeaturedRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.normal_featured_recycler);
                                                                                                if (normalFeaturedRecycler != null) {
                                                                                                id = R.id.normal_featured_title;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.normal_featured_title) != null) {
                                                                                                id = R.id.powered_by;
                                                                                                View poweredByView = ViewBindings.findChildViewById(view,
                                                                                                        R.id.powered_by);
                                                                                                if (poweredByView != null) {
                                                                                                // The powered-by include is wrapped around its
                                                                                                // LinearLayout root, so the cast requires that root
                                                                                                // type in the layout.
                                                                                                PoweredByBinding poweredBy = new PoweredByBinding((LinearLayout) poweredByView);
                                                                                                id = R.id.scroll;
                                                                                                if ((NestedScrollView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.scroll) != null) {
                                                                                                id = R.id.secondary_main_tile_layout;
                                                                                                CardView secondaryMainTileLayout = (CardView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.secondary_main_tile_layout);
                                                                                                if (secondaryMainTileLayout != null) {
                                                                                                id = R.id.see_all_folder_filter_one;
                                                                                                TextView seeAllFolderFilterOne = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.see_all_folder_filter_one);
                                                                                                if (seeAllFolderFilterOne != null) {
                                                                                                id = R.id.see_all_folder_filter_three;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.see_all_folder_filter_three) != null) {
                                                                                                id = R.id.see_all_folder_filter_two;
                                                                                                TextView seeAllFolderFilterTwo = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.see_all_folder_filter_two);
                                                                                                if (seeAllFolderFilterTwo != null) {
                                                                                                id = R.id.slider;
                                                                                                SliderView slider = (SliderView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.slider);
                                                                                                if (slider != null) {
                                                                                                id = R.id.slider_layout;
                                                                                                LinearLayout sliderLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                        R.id.slider_layout);
                                                                                                if (sliderLayout != null) {
                                                                                                id = R.id.socials;
                                                                                                View socialsView = ViewBindings.findChildViewById(view,
                                                                                                        R.id.socials);
                                                                                                if (socialsView != null) {
                                                                                                SocialsBinding socials = SocialsBinding.bind(socialsView);
                                                                                                id = R.id.testimonials_layout;
                                                                                                View testimonialsView = ViewBindings.findChildViewById(view,
                                                                                                        R.id.testimonials_layout);
                                                                                                if (testimonialsView != null) {
                                                                                                // The testimonials include is typed on
                                                                                                // CardSliderViewPager; showTestimonials sets its
                                                                                                // adapter on the content field.
                                                                                                SectionBinding<CardSliderViewPager> testimonialsCard = SectionBinding.bindTestimonials(testimonialsView);
                                                                                                id = R.id.testimonials_main_layout;
                                                                                                View testimonialsMainView = ViewBindings.findChildViewById(view,
                                                                                                        R.id.testimonials_main_layout);
                                                                                                if (testimonialsMainView != null) {
                                                                                                TestimonialsLayoutBinding testimonialsMain = TestimonialsLayoutBinding.bind(testimonialsMainView);
                                                                                                id = R.id.tiles_recycler;
                                                                                                RecyclerView tilesRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tiles_recycler);
                                                                                                if (tilesRecycler != null) {
                                                                                                id = R.id.title;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.title) != null) {
                                                                                                id = R.id.unpurchased_course_layout;
                                                                                                View unpurchasedCourseView = ViewBindings.findChildViewById(view,
                                                                                                        R.id.unpurchased_course_layout);
                                                                                                if (unpurchasedCourseView != null) {
                                                                                                // The unpurchased-course include is bound with the
                                                                                                // course-slider variant, which exposes the viewPager
                                                                                                // and sliderWidget fields that
                                                                                                // loadMarketingNotifications fills.
                                                                                                CardSliderBinding unpurchasedCourse = CardSliderBinding.bindCourseSlider(unpurchasedCourseView);
                                                                                                id = R.id.welcome_title;
                                                                                                TextView welcomeTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.welcome_title);
                                                                                                if (welcomeTitle != null) {
                                                                                                // The cast assumes the inflated root is a
                                                                                                // LinearLayout; any other root type throws
                                                                                                // ClassCastException here, even after all lookups
                                                                                                // have succeeded.
                                                                                                LinearLayout root = (LinearLayout) view;
                                                                                                // Argument order must match the binding constructor.
                                                                                                // Several arguments share a type, so swapping two of
                                                                                                // them would still compile but bind the wrong view.
                                                                                                binding = new FragmentMainHomeLayoutBinding(root,
                                                                                                        appCategoryLayout, appCategoryRecycler, cardSlider,
                                                                                                        featuredVideoContainer, folderFeaturedLayout,
                                                                                                        folderFeaturedRecycler, folderFilterOneLayout,
                                                                                                        folderFilterOneRecycler, folderFilterOneTitle,
                                                                                                        folderFilterThreeLayout, folderFilterThreeRecycler,
                                                                                                        folderFilterTwoLayout, folderFilterTwoRecycler,
                                                                                                        folderFilterTwoTitle, helplineLayout, helplineNumber,
                                                                                                        image, infoLayout, languageHolder, mainTileLayout,
                                                                                                        normalFeaturedLayout, normalFeaturedRecycler, poweredBy,
                                                                                                        secondaryMainTileLayout, seeAllFolderFilterOne,
                                                                                                        seeAllFolderFilterTwo, slider, sliderLayout, socials,
                                                                                                        testimonialsCard, testimonialsMain, tilesRecycler,
                                                                                                        unpurchasedCourse, welcomeTitle);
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
        // Reached only when a lookup returned null. getResourceName gives the qualified name in
        // the form package:id/entry, for example ending in id/welcome_title, and that name is
        // appended to the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clears the static listener only while it still belongs to this instance. If a newer
     * fragment's onViewCreated has already replaced it, the newer listener is left in place, so
     * destroying an old view cannot cut off the current one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listener != null && listener.owner == this) listener = null;
    }

    /**
     * Runs after onViewCreated and again every time the screen returns to the foreground, so it
     * holds the work that must be redone on each return.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Clears selections left by earlier navigation. openFolderLevelCourses and the
        // folder-filter branches of openTileLink write NEW_COURSE_FILTER just before launching an
        // activity, so coming back here starts with no filter set. Each line commits its own
        // separate edit.
        sharedPreferences.edit().remove("NEW_COURSE_FILTER").apply();
        sharedPreferences.edit().remove("SELECTED_STUDYPASS").apply();

        // A null or empty user name gives the plain hello_blank greeting. Otherwise the formatted
        // name and the hello_ text are inserted into welcome_string.
        if (AppUtils.isNullOrEmpty(sessionManager.getUserName())) {
            binding.welcomeTitle.setText(getResources().getString(R.string.hello_blank));
        } else {
            String name = AppUtils.formatName(sessionManager.getUserName());
            String hello = getResources().getString(R.string.hello_);

            // The name is parsed as HTML, but String.format uses the Spanned's toString(). Tags
            // are therefore dropped and entities decoded, with no styling kept: "A&amp;B" shows as
            // "A&B".
            binding.welcomeTitle.setText(String.format(AppUtils.getFormatString(R.string.welcome_string),
                    hello, Html.fromHtml(name)));
        }

        // Posts DelayedStartRunnable, given this fragment and code 1, to the main thread 500 ms
        // after every resume. A screen resumed three times therefore queues three runs.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(this, 1), 500);

        // Hidden on every resume; showAppCategories makes it visible again only for a non-empty
        // list.
        binding.appCategoryLayout.setVisibility(View.GONE);

        // Each folder-filter section is requested only when settings are loaded and its flag is
        // exactly "1". Any other value, including absent settings, hides the section instead. The
        // view model gets this fragment and page 0, and showFolderFilterOne, Two and Three are the
        // methods here that fill these sections.
        if (AppConfig.INSTANCE.hasSettings() && Objects.equals("1", AppConfig.INSTANCE.getSettings().getBasic().getFOLDER_FILTER_ONE_IN_HOME())) {
            folderCourseViewModel.getFolderFilterOneCourses(this, 0);
        } else {
            binding.folderFilterOneLayout.setVisibility(View.GONE);
        }

        if (AppConfig.INSTANCE.hasSettings() && Objects.equals("1", AppConfig.INSTANCE.getSettings().getBasic().getFOLDER_FILTER_TWO_IN_HOME())) {
            folderCourseViewModel.getFolderFilterTwoCourses(this, 0);
        } else {
            binding.folderFilterTwoLayout.setVisibility(View.GONE);
        }

        if (AppConfig.INSTANCE.hasSettings() && Objects.equals("1", AppConfig.INSTANCE.getSettings().getBasic().getFOLDER_FILTER_THREE_IN_HOME())) {
            folderCourseViewModel.getFolderFilterThreeCourses(this, 0);
        } else {
            binding.folderFilterThreeLayout.setVisibility(View.GONE);
        }

        // Set from the flag first. loadMarketingNotifications may then hide the carousel again
        // when no stored notification passes its filters.
        binding.unpurchasedCourse.getCourseRoot().setVisibility(showMarketing ? View.VISIBLE : View.GONE);

        if (showMarketing) {
            loadMarketingNotifications();
        }
    }

    /**
     * Runs once per created view, after onCreateView, so binding is ready. activity is set first
     * because the adapters, sliders and intents below use it. Sections are wired roughly in screen
     * order, and the static listener is installed after the tile grid and sliders exist.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = requireActivity();

        // ViewModelProvider(this) scopes each view model to this fragment, so a recreated view of
        // the same fragment gets the same instances. The counselling and feed models are held only
        // in locals.
        CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);

        if (showSocialLinks) {
            socialLinks = dashboardViewModel.getSocialLinks();
            // When links are present, the recycler shows them five per row and the header is
            // hidden. For example, seven links fill one row of five and a second row of two.
            if (!AppUtils.isEmpty(socialLinks)) {
                binding.socials.socialsRecycler.setVisibility(View.VISIBLE);
                binding.socials.socialsHeader.setVisibility(View.GONE);
                binding.socials.getRoot().setVisibility(View.VISIBLE);

                SocialLinksAdapter adapter = new SocialLinksAdapter(true);
                ((RecyclerView) binding.socials.socialsRecycler).setLayoutManager(new GridLayoutManager(requireContext(), 5));
                ((RecyclerView) binding.socials.socialsRecycler).setAdapter(adapter);
                adapter.differ.submitList(socialLinks);
            } else {
                // With no links, the whole block and each fixed icon are hidden.
                binding.socials.socialsRecycler.setVisibility(View.GONE);
                binding.socials.getRoot().setVisibility(View.GONE);

                binding.socials.socialIcon1.setVisibility(View.GONE);
                binding.socials.socialIcon2.setVisibility(View.GONE);
                binding.socials.socialIcon5.setVisibility(View.GONE);
                binding.socials.socialIcon10.setVisibility(View.GONE);
                binding.socials.socialIcon7.setVisibility(View.GONE);
                binding.socials.socialIcon4.setVisibility(View.GONE);
                binding.socials.socialIcon6.setVisibility(View.GONE);
                binding.socials.socialIcon9.setVisibility(View.GONE);
                binding.socials.socialIcon8.setVisibility(View.GONE);
                binding.socials.socialIcon3.setVisibility(View.GONE);

                // Each icon gets one of two listener classes plus an action code, and the pair
                // together selects the action. For example, code 4 is used both by
                // HomeClickListener on socialIcon2 and by HomeViewClickListener on socialIcon10.
                binding.socials.socialIcon1.setOnClickListener(new HomeViewClickListener(this, 3));
                binding.socials.socialIcon2.setOnClickListener(new HomeClickListener(this, 4));
                binding.socials.socialIcon10.setOnClickListener(new HomeViewClickListener(this, 4));
                binding.socials.socialIcon5.setOnClickListener(new HomeClickListener(this, 5));
                binding.socials.socialIcon7.setOnClickListener(new HomeViewClickListener(this, 5));
                binding.socials.socialIcon4.setOnClickListener(new HomeClickListener(this, 6));
                binding.socials.socialIcon9.setOnClickListener(new HomeViewClickListener(this, 6));
                binding.socials.socialIcon8.setOnClickListener(new HomeClickListener(this, 7));
                binding.socials.socialIcon3.setOnClickListener(new HomeViewClickListener(this, 7));
                binding.socials.socialIcon6.setOnClickListener(new HomeClickListener(this, 8));
            }
        } else {
            binding.socials.getRoot().setVisibility(View.GONE);
        }

        // With the banner hidden, no slider data is requested at all.
        if (hideBanner) {
            binding.sliderLayout.setVisibility(View.GONE);
        } else {
            // Tablets get a banner 30% of the device display height (a 2000 px display gives 600
            // px) with 10 px side margins. Phones get the dp210 dimension with 30 px side margins.
            // setMargins takes pixels, so the margins do not scale with density.
            // Resources.getSystem() reports whole-display metrics, not the window's size.
            if (AppUtils.isTablet(context)) {
                int screenHeight = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.3);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        screenHeight
                );
                params.setMargins(10, 0, 10, 0);
                binding.sliderLayout.setLayoutParams(params);
            } else {
                int height = getResources().getDimensionPixelSize(R.dimen.dp210);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        height
                );
                params.setMargins(30, 0, 30, 0);
                binding.sliderLayout.setLayoutParams(params);
            }

            // this fragment is passed as the callback. The direct setupSlider call later in this
            // method renders whatever slider data is already cached.
            dashboardViewModel.fetchSliderData(this, false);
        }

        courseViewModel.fetchCategories();

        binding.languageHolder.setVisibility(View.GONE);
        binding.languageHolder.setOnClickListener(new HomeClickListener(this, 0));

        // this fragment is passed in two listener roles. Both adapters are built so that
        // showFolderCourseList can feed whichever one the layout flag attached.
        folderNewCourseAdapter = new FolderNewCourseAdapter(activity, this, true, this);
        folderCourseAdapter = new FolderCourseAdapter(this, true);

        // Both branches use a vertical LinearLayoutManager; only the adapter differs.
        if (AppConfig.isNewFolderLayout()) {
            binding.folderFeaturedRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.folderFeaturedRecycler.setAdapter(folderNewCourseAdapter);
        } else {
            binding.folderFeaturedRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.folderFeaturedRecycler.setAdapter(folderCourseAdapter);
        }

        binding.featuredVideoContainer.setVisibility(View.GONE);

        // The server tile config is stored as JSON under TILES_CONFIG. When the key is absent,
        // getString returns null, Gson returns null for it, and the built-in tiles are loaded.
        TilesModel tilesModel = new Gson().fromJson(tilesSharedPreferences.getString("TILES_CONFIG", null), TilesModel.class);

        if (tilesModel != null) {
            // Server tiles are used only when the config is active (isActive() == 1) and lists at
            // least one tile. tileSpan sets the column count, so "3" gives three columns, and
            // theme picks the ThemedTileAdapter style. Both are parsed with Integer.parseInt, so a
            // non-numeric value throws NumberFormatException out of onViewCreated.
            if (tilesModel.isActive() == 1 && !AppUtils.isEmpty(tilesModel.getTiles())) {
                binding.tilesRecycler.setLayoutManager(new GridLayoutManager(this.context, Integer.parseInt(tilesModel.getTileSpan())));
                // dpToPx of 0 gives no gap between tiles. The decoration is added once per created
                // view, since onViewCreated runs once per view.
                binding.tilesRecycler.addItemDecoration(new GridSpacingDecoration(Integer.parseInt(tilesModel.getTileSpan()),
                        DrawableUtils.dpToPx(this.context, 0)));
                binding.tilesRecycler.setHasFixedSize(true);

                // HOME_TILES is written on both paths: with the server tiles here and with the
                // default ten in loadDefaultTiles. It therefore matches the grid on screen.
                sharedPreferences.edit().putString("HOME_TILES", new Gson().toJson(tilesModel.getTiles())).apply();
                ThemedTileAdapter tileThemeAdapter = new ThemedTileAdapter(Integer.parseInt(tilesModel.getTheme()), this);
                binding.tilesRecycler.setAdapter(tileThemeAdapter);
                tileThemeAdapter.differ.submitList(AppUtils.toGridList(tilesModel.getTiles()));
            } else {
                loadDefaultTiles();
            }
        } else {
            loadDefaultTiles();
        }

        // Called after the banner layout has been sized above; it draws from the slider data
        // already cached.
        setupSlider();

        // Cached testimonials are shown straight away, then a fresh request is made with this
        // fragment as callback. showTestimonials can therefore run twice, replacing the adapter
        // each time.
        if (showTestimonials) {
            if (!AppUtils.isEmpty(dashboardViewModel.getCachedTestimonials()))
                showTestimonials(dashboardViewModel.getCachedTestimonials());

            dashboardViewModel.getTestimonials(this);
        } else {
            binding.testimonialsCard.getRoot().setVisibility(View.GONE);
        }

        // Overwrites any listener held for an older instance; onDestroyView only clears it while
        // this instance is its owner.
        listener = new ConfigListener(this);

        // With showPosts, the helpline block is shown with an empty number text.
        if (showPosts) {
            binding.helplineLayout.setVisibility(View.VISIBLE);
            binding.helplineNumber.setText("");
        } else {
            binding.helplineLayout.setVisibility(View.GONE);
        }

        // Footer text is shown only when it is non-null and non-empty.
        if (!AppUtils.isNullOrEmpty(footerText)) {
            binding.infoLayout.getRoot().setVisibility(View.VISIBLE);
            ((TextView) binding.infoLayout.footerText).setText(footerText);
        } else {
            binding.infoLayout.getRoot().setVisibility(View.GONE);
        }

        // The powered-by strip's visibility follows showHelpline.
        binding.poweredBy.root.setVisibility(showHelpline ? View.VISIBLE : View.GONE);

        // The main tile card follows isLiveCoursesEnabled, the secondary card the
        // SECONDARY_MAIN_TILE_IN_HOME setting (shown only for "1"), and the featured-section card
        // showFeaturedSection.
        binding.mainTileLayout.setVisibility(AppConfig.isLiveCoursesEnabled() ? View.VISIBLE : View.GONE);
        binding.secondaryMainTileLayout.setVisibility(AppConfig.INSTANCE.hasSettings() && Objects.equals("1", AppConfig.INSTANCE.getSettings().getBasic().getSECONDARY_MAIN_TILE_IN_HOME()) ? View.VISIBLE : View.GONE);
        binding.testimonialsMain.getRoot().setVisibility(showFeaturedSection ? View.VISIBLE : View.GONE);
        // Codes 0 to 3 are used by both listener classes; as with the social icons, the class and
        // the code together choose the action.
        binding.seeAllFolderFilterOne.setOnClickListener(new HomeViewClickListener(this, 0));
        binding.seeAllFolderFilterTwo.setOnClickListener(new HomeClickListener(this, 1));
        binding.secondaryMainTileLayout.setOnClickListener(new HomeViewClickListener(this, 1));
        binding.mainTileLayout.setOnClickListener(new HomeClickListener(this, 2));
        binding.testimonialsMain.getRoot().setOnClickListener(new HomeViewClickListener(this, 2));
        ((Button) binding.testimonialsMain.actionButton).setOnClickListener(new HomeClickListener(this, 3));
    }

    /**
     * Chooses one of two banner widgets by useCardSlider and hides the other, then fills the
     * chosen one from dashboardViewModel.getSliderData(). With no slider data, the chosen widget
     * stays visible but gets no adapter, so nothing is drawn in it. Each call builds a new
     * adapter.
     */
    @Override
    public void setupSlider() {
        List<SliderModel> slider = dashboardViewModel.getSliderData();

        binding.slider.setVisibility(useCardSlider ? View.GONE : View.VISIBLE);
        binding.cardSlider.getSliderRoot().setVisibility(useCardSlider ? View.VISIBLE : View.GONE);

        if (!AppUtils.isEmpty(slider)) {
            if (useCardSlider) {
                // On tablets, the card slider root gets 30% of the device display height, the same
                // rule as the banner layout in onViewCreated. Phones keep the layout's own height.
                if (AppUtils.isTablet(context)) {
                    int screenHeightInPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
                    int desiredHeight = (int) (screenHeightInPixels * 0.3);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            desiredHeight
                    );

                    binding.cardSlider.getSliderRoot().setLayoutParams(layoutParams);
                }

                CardSliderAdapter cardSliderAdapter = new CardSliderAdapter(slider);
                ((CardSliderViewPager) binding.cardSlider.sliderWidget).setAdapter(cardSliderAdapter);
            } else {
                // The image slider cycles back and forth automatically every sliderScrollSeconds
                // seconds, with white and gray indicators. startAutoCycle begins cycling with this
                // adapter.
                ImageSliderAdapter sliderAdapter = new ImageSliderAdapter(activity, slider, false);
                binding.slider.setSliderAdapter(sliderAdapter);
                binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                binding.slider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                binding.slider.setIndicatorSelectedColor(Color.WHITE);
                binding.slider.setIndicatorUnselectedColor(Color.GRAY);
                binding.slider.setScrollTimeInSec(sliderScrollSeconds);
                binding.slider.startAutoCycle();
            }
        }

    }

    /**
     * A non-empty list shows the card with a new TestimonialsAdapter. An empty list hides it, so a
     * fresh empty result also hides cards shown earlier from cache.
     */
    @Override
    public void showTestimonials(List<TestimonialsDataModel> testimonials) {
        if (!AppUtils.isEmpty(testimonials)) {
            binding.testimonialsCard.getRoot().setVisibility(View.VISIBLE);
            TestimonialsAdapter adapter = new TestimonialsAdapter();
            binding.testimonialsCard.content.setAdapter(adapter);
            adapter.setItems(testimonials);

        } else {
            binding.testimonialsCard.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Works as a gate: an empty list shows the "No sessions" toast, otherwise CounsellingActivity
     * opens. The list itself is not passed along.
     */
    @Override
    public void onCounsellingLoaded(List<CounsellingDataModel> list) {
        if (AppUtils.isEmpty(list)) {
            showEmptyMessage("Sessions");
        } else {
            startActivity(new Intent(getContext(), CounsellingActivity.class));
        }
    }

    /**
     * Delegates to the host activity, which must be a MainActivity or the cast throws
     * ClassCastException.
     */
    @Override
    public void openCustomOrder(CustomOrderModel orderModel) {
        ((MainActivity) activity).openCustomOrder(requireActivity(), orderModel);
    }

    /**
     * Feeds the adapter that onViewCreated attached, chosen by the same isNewFolderLayout flag.
     * The older adapter takes the list in its items field and needs notifyDataSetChanged to
     * redraw. An empty list hides the featured block.
     */
    @Override
    public void showFolderCourseList(List<? extends CourseModel> courses) {
        if (!AppUtils.isEmpty(courses)) {
            binding.folderFeaturedLayout.setVisibility(View.VISIBLE);
            if (AppConfig.isNewFolderLayout()) {
                folderNewCourseAdapter.setItems(courses);
            } else {
                // The raw List cast lets the wildcard-typed list be assigned to the adapter's
                // items field; the adapter then holds the same list object the caller passed.
                folderCourseAdapter.items = (List) courses;
                folderCourseAdapter.notifyDataSetChanged();
            }
        } else {
            binding.folderFeaturedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the first folder-filter row on each call, with a horizontal LinearLayoutManager and
     * a new adapter. The new folder layout uses FolderFilterAdapter, otherwise
     * FolderCourseAdapter(this, false). An empty list hides the section in either case.
     */
    @Override
    public void showFolderFilterOne(List list, boolean showNewFolderLayout) {
        if (showNewFolderLayout) {
            if (!AppUtils.isEmpty(list)) {
                binding.folderFilterOneLayout.setVisibility(View.VISIBLE);
                FolderFilterAdapter adapter = new FolderFilterAdapter(this);
                binding.folderFilterOneRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.folderFilterOneRecycler.setAdapter(adapter);
                adapter.setItems(list);
            } else {
                binding.folderFilterOneLayout.setVisibility(View.GONE);
            }
        } else {
            if (!AppUtils.isEmpty(list)) {
                binding.folderFilterOneLayout.setVisibility(View.VISIBLE);
                FolderCourseAdapter adapter = new FolderCourseAdapter(this, false);
                binding.folderFilterOneRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.folderFilterOneRecycler.setAdapter(adapter);
                adapter.setItems(list);
            } else {
                binding.folderFilterOneLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the stored marketing notifications from JSON and keeps only those that can be shown
     * now, then drives the unpurchased-course carousel. A notification survives when its type is
     * Course or FolderCourse, it has an expiry still in the future, and its price is not the
     * string "-10". Survivors are sorted and handed to MarketingNotificationAdapter, and the
     * indicator count equals their number.
     */
    public void loadMarketingNotifications() {
        SharedPreferences prefs = AppUtils.getPrefs(context);
        // The TypeToken supplies the generic List<MarketingNotification> type, which Gson needs
        // because a plain class literal would lose the element type.
        Type type = new NotificationStore.ListTypeToken().getType();
        List<MarketingNotification> notifications = new Gson().fromJson(
                prefs.getString("MARKETING_NOTIFICATIONS", null), type);

        if (!AppUtils.isEmpty(notifications)) {
            List<MarketingNotification> valid = new ArrayList<>();
            for (MarketingNotification n : notifications) {
                if (n.getType() != PurchaseType.Course && n.getType() != PurchaseType.FolderCourse)
                    continue;
                // Expiry is compared with System.currentTimeMillis(), so it is epoch milliseconds.
                // An expiry 60000 ms ahead is kept, while one equal to now is dropped because the
                // test is >=. A null expiry is skipped before unboxing.
                if (n.getExpiryOn() == null || System.currentTimeMillis() >= n.getExpiryOn())
                    continue;
                if (Objects.equals(n.getPrice(), "-10"))
                    continue;

                valid.add(n);
            }

            if (!AppUtils.isEmpty(valid)) {
                binding.unpurchasedCourse.getCourseRoot().setVisibility(View.VISIBLE);
                // Kotlin's sortedWith returns a new sorted list and leaves valid in its original
                // order; valid.size() still gives the count the indicator needs.
                MarketingNotificationAdapter adapter = new MarketingNotificationAdapter(this,
                        kotlin.collections.CollectionsKt.sortedWith(valid, new MarketingNotificationComparator<>()));

                ((CardSliderViewPager) binding.unpurchasedCourse.viewPager).setAdapter(adapter);
                ((CardSliderIndicator) binding.unpurchasedCourse.sliderWidget).setIndicatorsToShow(valid.size());
            } else {
                binding.unpurchasedCourse.getCourseRoot().setVisibility(View.GONE);
            }
        } else {
            binding.unpurchasedCourse.getCourseRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onCategoriesLoaded(List<CourseCategoryItem> list) {
    }

    /**
     * The course is stored as JSON under SELECTED_FOLDER_COURSE before the activity starts.
     * apply() updates the in-memory preferences at once, so a read through the same preferences
     * object afterwards sees the new value.
     */
    @Override
    public void openFolderCourse(CourseModel courseModel) {
        sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", new Gson().toJson(courseModel)).apply();
        startActivity(new Intent(requireContext(), FolderCourseTabContentsActivity.class));
    }

    /**
     * Stores the course id as NEW_COURSE_FILTER and opens the categorized or plain folder-level
     * activity, as AppConfig selects. onResume here removes the key again when the user comes
     * back.
     */
    @Override
    public void openFolderLevelCourses(CourseModel courseModel) {
        sharedPreferences.edit().putString("NEW_COURSE_FILTER", courseModel.getId()).apply();
        startActivity(AppConfig.isCategorizedFolderLevel() ? new Intent(context, CategorizedFolderLevelCoursesActivity.class)
                : new Intent(context, FolderLevelCoursesActivity.class));
    }

    /**
     * Builds "No " plus the type lower-cased in the default locale, so "Posts" becomes "No posts",
     * and shows it as a short toast.
     */
    public void showEmptyMessage(String type) {
        StringBuilder builder = new StringBuilder("No ");
        String lowerType = type.toLowerCase(Locale.getDefault());
        Toast.makeText(activity, builder.append(lowerType).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOrderClick(CourseModel courseModel) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onListCleared() {
    }

    /**
     * Both discount selection and openPaymentsScreen lead to the same showPaymentsFlow.
     */
    @Override
    public void onDiscountSelected(DiscountModel discountModel) {
        showPaymentsFlow();
    }

    /**
     * The course goes into folderCourseViewModel before the activity starts. The new folder layout
     * opens the explore screen, the older one the detail screen; openFolderCourseExplore follows
     * the same steps.
     */
    @Override
    public void onFolderCourseSelected(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        if (AppConfig.isNewFolderLayout()) {
            startActivity(new Intent(activity, FolderCourseExploreActivity.class));
        } else {
            startActivity(new Intent(activity, FolderCourseDetailActivity.class));
        }
    }

    /**
     * When the course's getIsAadharMandatory() is "1" and AppConfig reports no verification,
     * verifyAadhar runs and nothing opens. For any other value, including empty or null, the
     * course is stored in the view model and the tab contents screen opens.
     */
    @Override
    public void onCourseClicked(CourseModel courseModel) {
        if (!AppUtils.isNullOrEmpty(courseModel.getIsAadharMandatory()) && Objects.equals(courseModel.getIsAadharMandatory(), "1") && !AppConfig.isAadharVerified()) {
            verifyAadhar(courseModel);
        } else {
            folderCourseViewModel.setSelectedCourse(courseModel);
            startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
        }
    }

    /**
     * Builds the built-in tile grid used when there is no active server tile config. totalTiles
     * lists the whole catalogue; tileItems copies it, overwrites positions 0 to 9 and is cut to
     * ten. The shown grid is thus exactly the ten override tiles in index order: Courses, Embeds,
     * Test Series, Live Events, Store, Docs & Ebooks, Affiliate Store, Links, Sessions, Posts. The
     * last GridModel argument is the number openTileLink matches as typeId; for example, Sessions
     * carries 45, which reaches CounsellingActivity.
     */
    public void loadDefaultTiles() {
        totalTiles = new ArrayList<>();
        tileItems = new ArrayList<>();

        // totalTiles must hold at least ten entries, because set(9) below throws
        // IndexOutOfBoundsException on a shorter list. Some ids appear on more than one entry,
        // such as 16 on both Paid Courses and Books, and those entries open the same screen.
        totalTiles.add(new GridModel("Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
        totalTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 16));
        totalTiles.add(new GridModel("Embeds", R.drawable.ic_featured_classes, R.drawable.youtube_class, 0, 3));
        totalTiles.add(new GridModel("Free Classes", R.drawable.ic_free_courses, R.drawable.youtube_class, 0, 2));
        totalTiles.add(new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
        totalTiles.add(new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, 7));
        totalTiles.add(new GridModel("Study Material", R.drawable.ic_study_material, R.drawable.study_material, 0, 5));
        totalTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.current_affair, 0, 6));
        totalTiles.add(new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.job_alert, 0, 13));
        totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 11));
        totalTiles.add(new GridModel("Notes", R.drawable.ic_notes, R.drawable.notes_gradient, 0, 15));
        totalTiles.add(new GridModel("Books", R.drawable.ic_books, R.drawable.test_series, 0, 12));
        totalTiles.add(new GridModel("Discussion", R.drawable.ic_discussion, R.drawable.discussion_bg, 0, 14));
        totalTiles.add(new GridModel("Blog", R.drawable.ic_blog, R.drawable.current_affair, 0, 10));
        totalTiles.add(new GridModel("E-Books", R.drawable.ic_e_books, R.drawable.ebooks_bg, 0, 17));
        totalTiles.add(new GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 18));
        totalTiles.add(new GridModel("Store", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 19));
        totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 20));
        totalTiles.add(new GridModel("My TimeTable", R.drawable.ic_timetable, R.drawable.timetable, 0, 9));
        totalTiles.add(new GridModel("Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.previous_year, 0, 22));
        totalTiles.add(new GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.syllabus_bg, 0, 21));
        totalTiles.add(new GridModel("Telegram Group", R.drawable.ic_telegram_group, R.drawable.previous_year, 0, 23));
        totalTiles.add(new GridModel("Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.pen_drive, 0, 24));
        totalTiles.add(new GridModel("Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.google_drive, 0, 25));
        totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 26));
        totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 27));
        totalTiles.add(new GridModel("Timetable", R.drawable.ic_pdf_timetable, R.drawable.pdf_timetable_bg, 0, 28));
        totalTiles.add(new GridModel("Live Events", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes, 0, 30));
        totalTiles.add(new GridModel("Free Weekly Tests", R.drawable.ic_quiz_series, R.drawable.daily_quiz, 0, 8));
        totalTiles.add(new GridModel("Audio", R.drawable.ic_audio_home, R.drawable.audio_bg, 0, 33));
        totalTiles.add(new GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, 0, 34));
        totalTiles.add(new GridModel("Docs & Ebooks", R.drawable.ic_pdf_dynamic, R.drawable.pdf_notes_dynamic_gradient, 0, 35));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 36));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 41));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 49));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 50));
        totalTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 16));
        totalTiles.add(new GridModel("Affiliate Store", R.drawable.ic_e_books, R.drawable.study_material, 0, 39));
        totalTiles.add(new GridModel("Links", R.drawable.ic_quick_links, R.drawable.quick_links_bg, 0, 40));
        totalTiles.add(new GridModel("Bytes", R.drawable.ic_current_affairs, R.drawable.bytes_bg, 0, 42));
        totalTiles.add(new GridModel("Posts", R.drawable.ic_feed, R.drawable.previous_year, 0, 43));
        totalTiles.add(new GridModel("Offline Centres", R.drawable.ic_offline_center, R.drawable.zoom_classes, 0, 44));
        totalTiles.add(new GridModel("Sessions", R.drawable.ic_counselling, R.drawable.counselling_bg, 0, 45));
        totalTiles.add(new GridModel("REDIRECT", R.drawable.ic_redirect, R.drawable.redirect_bg, 0, 46));
        totalTiles.add(new GridModel("Special Class", R.drawable.ic_special_classes, R.drawable.special_classes_bg, 0, 48));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_folder_courses, R.drawable.folder_courses_bg, 0, 52));
        totalTiles.add(new GridModel("Video Doubts", R.drawable.ic_video_doubts, R.drawable.video_doubts_bg, 0, 51));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 53));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 54));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 56));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 57));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_5, R.drawable.live_batch_5, 0, 59));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_7, R.drawable.live_batch_6, 0, 64));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_7, R.drawable.live_batch_7, 0, 65));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_8, R.drawable.live_batch_8, 0, 66));
        totalTiles.add(new GridModel("Folder Level Courses", R.drawable.ic_folder_level_courses, R.drawable.folder_level_courses_bg, 0, 58));
        totalTiles.add(new GridModel("Shorts", R.drawable.ic_shorts, R.drawable.shorts_bg, 0, 60));
        totalTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs_quiz, R.drawable.current_affairs_quiz_bg, 0, 61));
        totalTiles.add(new GridModel("Blogs", R.drawable.ic_new_blog, R.drawable.new_blog_bg, 0, 55));
        totalTiles.add(new GridModel("Folder Free Courses", R.drawable.ic_folder_free_course, R.drawable.folder_free_course_bg, 0, 62));
        totalTiles.add(new GridModel("Linked Courses", R.drawable.ic_linked_courses, R.drawable.linked_courses_bg, 0, 63));
        totalTiles.add(new GridModel("Market News", R.drawable.ic_market_news, R.drawable.market_news_bg, 0, 67));
        totalTiles.add(new GridModel("Stock Tracker", R.drawable.ic_stock_tracker, R.drawable.stock_tracker_bg, 0, 68));
        totalTiles.add(new GridModel("My Zone", R.drawable.ic_my_zone, R.drawable.my_zone_bg, 0, 69));
        totalTiles.add(new GridModel("Web View", R.drawable.ic_web_view_link, R.drawable.web_view_link_bg, 0, 70));

        tileItems.addAll(totalTiles);

        // The order of these set calls does not matter: each replaces one index, so setting index
        // 4 before index 3 gives the same result.
        tileItems.set(0, new GridModel("Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
        tileItems.set(1, new GridModel("Embeds", R.drawable.ic_featured_classes, R.drawable.featured_classes, 0, 3));
        tileItems.set(2, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
        tileItems.set(4, new GridModel("Store", R.drawable.ic_books, R.drawable.only_books, 0, 19));
        tileItems.set(3, new GridModel("Live Events", R.drawable.ic_zoom_classes, R.drawable.zoom_classes, 0, 30));
        tileItems.set(5, new GridModel("Docs & Ebooks", R.drawable.ic_pdf_dynamic, R.drawable.pdf_notes_dynamic_gradient, 0, 35));
        tileItems.set(6, new GridModel("Affiliate Store", R.drawable.ic_external_book, R.drawable.external_books_bg, 0, 39));
        tileItems.set(7, new GridModel("Links", R.drawable.ic_quick_links, R.drawable.quick_links_bg, 0, 40));
        tileItems.set(9, new GridModel("Posts", R.drawable.ic_feed, R.drawable.feed, 0, 43));
        tileItems.set(8, new GridModel("Sessions", R.drawable.ic_counselling, R.drawable.counselling_bg, 0, 45));

        // Only the first ten tiles are shown by default
        while (tileItems.size() > 10) {
            // Each pass removes whatever sits at index 10, so the loop ends with only indices 0 to
            // 9 kept.
            tileItems.remove(10);
        }

        // Default tiles use two columns, so the ten tiles fill five rows.
        binding.tilesRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        binding.tilesRecycler.addItemDecoration(new GridSpacingDecoration(2,
                DrawableUtils.dpToPx(this.context, 0)));
        binding.tilesRecycler.setHasFixedSize(true);

        sharedPreferences.edit().putString("HOME_TILES", new Gson().toJson(tileItems)).apply();
        // This fragment is the adapter's HomeTileAdapter.TileClickListener; onTileClick sends the
        // tile number to openTileLink with a null tile.
        HomeTileAdapter mAdapter = new HomeTileAdapter(this.context, tileItems, this);
        binding.tilesRecycler.setAdapter(mAdapter);

    }

    /**
     * With a null tile, openTileLink sees "" as the type string, so only the numeric typeId can
     * match.
     */
    @Override
    public void onTileClick(int tileType) {
        openTileLink(null, tileType);
    }

    /**
     * A non-empty list shows a horizontal row with a new AppCategoryAdapter; an empty list hides
     * the section again.
     */
    @Override
    public void showAppCategories(List<AppCategoryDataModel> list) {
        if (!AppUtils.isEmpty(list)) {
            binding.appCategoryLayout.setVisibility(View.VISIBLE);
            AppCategoryAdapter appCategoryAdapter = new AppCategoryAdapter(list);
            RecyclerViewHelper.applyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false, binding.appCategoryRecycler);
            binding.appCategoryRecycler.setAdapter(appCategoryAdapter);
        } else {
            binding.appCategoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns at once when the fragment is not attached, since requireActivity and requireContext
     * below throw IllegalStateException in that state.
     */
    @Override
    public void showFeaturedCourses(List<? extends CourseModel> featuredCourses) {
        if (!this.isAdded()) {
            return;
        }

        if (!AppUtils.isEmpty(featuredCourses)) {
            binding.normalFeaturedLayout.setVisibility(View.VISIBLE);

            this.courseAdapter = new CourseAdapter(requireActivity(), this, (List) featuredCourses, this, false);
            binding.normalFeaturedRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.normalFeaturedRecycler.setAdapter(this.courseAdapter);
        } else {
            binding.normalFeaturedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same gate as onCounsellingLoaded: an empty list shows "No posts", otherwise FeedActivity
     * opens.
     */
    @Override
    public void onFeedsLoaded(List<FeedDataModel> list) {
        if (AppUtils.isEmpty(list)) {
            showEmptyMessage("Posts");
        } else {
            startActivity(new Intent(context, FeedActivity.class));
        }
    }

    /**
     * Turns a tile into an Intent and starts it. Server tiles arrive with a type string and typeId
     * -1; built-in tiles arrive as a null tile plus a number, so the string checks see "". Each
     * check is a separate if, so when two match, the later intent wins. When nothing matches, the
     * bare new Intent() names no target, startActivity throws ActivityNotFoundException and the
     * catch logs it. Many branches add the sanitized title as the "title" extra.
     */
    public void openTileLink(Tile selectedTile, int typeId) {

        String title;
        // Each null-safe read falls back to "". A tile with a null title gives "", and a null tile
        // gives "" for all three, so the Objects.equals tests below never compare against null.
        if (selectedTile == null || (title = selectedTile.getTitle()) == null) {
            title = "";
        }
        String type;
        if (selectedTile == null || (type = selectedTile.getType()) == null) {
            type = "";
        }
        String link;
        if (selectedTile == null || (link = selectedTile.getLink()) == null) {
            link = "";
        }

        try {
            Intent intent = new Intent();
            // Type 1 or PAID_COURSES opens one of two course list screens, chosen by an AppConfig
            // style flag; no title extra is added.
            if (Objects.equals(type, "PAID_COURSES") || typeId == 1) {
                if (AppConfig.isExampurStyleEnabled()) {
                    intent = new Intent(context, ExampurStyleCourseActivity.class);
                } else {
                    intent = new Intent(context, CourseActivity.class);
                }
            }

            if (Objects.equals(type, "CATEGORIZED_COURSES") || typeId == 16) {
                intent = new Intent(context, CategorizedCourseActivity.class);
            }

            // Id 3, the Embeds tile in the default grid, opens the live-class navigation screen
            // with the tile's title.
            if (Objects.equals(type, "FEATURED_CLASSES") || typeId == 3) {
                intent = new Intent(context, NavigationLiveClassActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "FREE_COURSES") || typeId == 2) {
                intent = new Intent(context, FreeClassActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "TEST_SERIES") || typeId == 4) {
                intent = new Intent(context, TestSeriesActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "DAILY_QUIZ") || typeId == 7) {
                intent = new Intent(context, DailyQuizActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "STUDY_MATERIAL") || typeId == 5) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "CURRENT_AFFAIRS") || typeId == 6) {
                intent = new Intent(context, CurrentAffairsActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "JOB_ALERTS") || typeId == 13) {
                intent = new Intent(context, JobAlertActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "PREVIOUS_YEAR") || typeId == 11) {
                intent = new Intent(context, PreviousYearsPaperActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "SHORTS") || typeId == 60) {
                intent = new Intent(context, ShortsActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "NOTES") || typeId == 15) {
                intent = new Intent(context, NoteActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "BOOKS") || typeId == 12) {
                // BOOKS opens the same StudyMaterialActivity as STUDY_MATERIAL, with identical
                // extras. E_BOOKS, ONLY_BOOKS and CATEGORIZED_BOOKS below reach it too and differ
                // only in the isEBook, isBook, onlyBook and categorizedBook extras.
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            // The discussion screen opens with isMyDoubt false and no title extra.
            if (Objects.equals(type, "DISCUSSION") || typeId == 14) {
                intent = new Intent(context, DoubtActivity.class);
                intent.putExtra("isMyDoubt", false);
            }

            if (Objects.equals(type, "BLOG") || typeId == 10) {
                intent = new Intent(context, BlogActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "E_BOOKS") || typeId == 17) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isEBook", true);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "ZOOM_CLASSES") || typeId == 30) {
                intent = new Intent(context, ZoomRecordActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            // Id 19, the Store tile in the default grid, opens the book listing with onlyBook true
            // and categorizedBook false, the reverse of CATEGORIZED_BOOKS.
            if (Objects.equals(type, "ONLY_BOOKS") || typeId == 19) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", false);
                intent.putExtra("onlyBook", true);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "PDF_TIMETABLE") || typeId == 28) {
                intent = new Intent(context, TableActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "SYLLABUS") || typeId == 21) {
                intent = new Intent(context, SyllabusActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "TEACHERS") || typeId == 26) {
                intent = new Intent(context, TeachersActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            // The default catalogue's Timetable entry carries 28, so it opens TableActivity above;
            // this screen is reached only through 31 or the TIMETABLE type.
            if (Objects.equals(type, "TIMETABLE") || typeId == 31) {
                intent = new Intent(context, TimeTableVideoActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "AUDIO") || typeId == 33) {
                intent = new Intent(context, AudioActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "PDF_DYNAMIC") || typeId == 35) {
                intent = new Intent(context, PDFNotesDynamicActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "EXTERNAL_BOOK") || typeId == 39) {
                intent = new Intent(context, ExternalBookActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "QUICK_LINKS") || typeId == 40) {
                intent = new Intent(context, QuickLinksActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "CURRENT_AFFAIRS_BYTES") || typeId == 42) {
                intent = new Intent(context, CurrentAffairsByteActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "NEW_BLOG") || typeId == 55) {
                intent = new Intent(context, NewBlogActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            // Opens the same folder-level screen choice as openFolderLevelCourses, but no filter
            // is written to NEW_COURSE_FILTER here.
            if (Objects.equals(type, "FOLDER_LEVEL_COURSES") || typeId == 58) {
                if (AppConfig.isCategorizedFolderLevel()) {
                    intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                } else {
                    intent = new Intent(context, FolderLevelCoursesActivity.class);
                }
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            // FEED and COUNSELLING open their screens directly, without the empty-list check that
            // onFeedsLoaded and onCounsellingLoaded apply.
            if (Objects.equals(type, "FEED") || typeId == 43) {
                intent = new Intent(context, FeedActivity.class);
            }

            if (Objects.equals(type, "COUNSELLING") || typeId == 45) {
                intent = new Intent(context, CounsellingActivity.class);
            }

            // Shares CourseActivity with PAID_COURSES; the is_paid_free_course extra tells the two
            // apart.
            if (Objects.equals(type, "FREE_PAID_COURSE") || typeId == 32) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("is_paid_free_course", true);
            }

            if (Objects.equals(type, "QUIZ_SERIES") || typeId == 8) {
                intent = new Intent(context, QuizTestSeriesActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "QR_CODE") || typeId == 18) {
                intent = new Intent(context, QRScannerActivity.class);
            }

            // Id 20 is the second Previous Year entry in the catalogue; id 11, the first, opens
            // PreviousYearsPaperActivity instead.
            if (Objects.equals(type, "PREVIOUS_YEAR_WITH_EXAMS") || typeId == 20) {
                intent = new Intent(context, YoutubeClassActivity2.class);
            }

            if (Objects.equals(type, "MOCK_TEST_PDF") || typeId == 22) {
                intent = new Intent(context, MockTestPDFActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "CATEGORIZED_BOOKS") || typeId == 37) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", true);
                intent.putExtra("onlyBook", false);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "OFFLINE_CENTRES") || typeId == 44) {
                intent = new Intent(context, OfflineCenterActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            // Each numbered paid-course filter opens CourseActivity with the matching AppConfig
            // paid filter value as the "filter" extra.
            if (Objects.equals(type, "PAID_COURSES_FILTER_ONE") || typeId == 36) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
                intent.putExtra("filter", AppConfig.getPaidFilterOne());
            }

            if (Objects.equals(type, "PAID_COURSES_FILTER_ONE") || typeId == 36) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
                intent.putExtra("filter", AppConfig.getPaidFilterOne());
            }

            if (Objects.equals(type, "PAID_COURSES_FILTER_TWO") || typeId == 41) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
                intent.putExtra("filter", AppConfig.getPaidFilterTwo());
            }

            if (Objects.equals(type, "PAID_COURSES_FILTER_THREE") || typeId == 49) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
                intent.putExtra("filter", AppConfig.getPaidFilterThree());
            }

            if (Objects.equals(type, "PAID_COURSES_FILTER_FOUR") || typeId == 50) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
                intent.putExtra("filter", AppConfig.getPaidFilterFour());
            }

            // Folder filter one; the blocks for two to eight follow the same scheme. A non-empty
            // configured filter opens the folder-level screen (categorized or not, per AppConfig)
            // with that value. Otherwise the default value is used with FolderCoursesActivity; for
            // example, an empty getFolderFilterOne() sends getFolderFilterOneDefault(). The chosen
            // value is stored as NEW_COURSE_FILTER, and an empty title becomes "Courses".
            if (Objects.equals(type, "FOLDER_COURSES_FILTER_ONE") || typeId == 53) {
                String filterId = "";
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderFilterOne())) {
                    filterId = AppConfig.getFolderFilterOne();
                    if (AppConfig.isCategorizedFolderLevel()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    filterId = AppConfig.getFolderFilterOneDefault();
                    intent = new Intent(context, FolderCoursesActivity.class);
                }

                // apply() updates the in-memory map before the startActivity call below, so the
                // value is in place when the launched screen reads it through the same
                // preferences. onResume removes it again on return.
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterId).apply();

                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.sanitizeTitle("Courses"));
                } else {
                    intent.putExtra("title", AppUtils.sanitizeTitle(title));
                }
            }
            // Folder filter two, id 54, uses the same scheme with the filter-two getters.
            if (Objects.equals(type, "FOLDER_COURSES_FILTER_TWO") || typeId == 54) {
                String filterId = "";
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderFilterTwo())) {
                    filterId = AppConfig.getFolderFilterTwo();
                    if (AppConfig.isCategorizedFolderLevel()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    filterId = AppConfig.getFolderFilterTwoDefault();
                    intent = new Intent(context, FolderCoursesActivity.class);
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterId).apply();

                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.sanitizeTitle("Courses"));
                } else {
                    intent.putExtra("title", AppUtils.sanitizeTitle(title));
                }
            }
            // Folder filter three, id 56, uses the same scheme with the filter-three getters.
            if (Objects.equals(type, "FOLDER_COURSES_FILTER_THREE") || typeId == 56) {
                String filterId = "";
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderFilterThree())) {
                    filterId = AppConfig.getFolderFilterThree();
                    if (AppConfig.isCategorizedFolderLevel()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    filterId = AppConfig.getFolderFilterThreeDefault();
                    intent = new Intent(context, FolderCoursesActivity.class);
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterId).apply();

                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.sanitizeTitle("Courses"));
                } else {
                    intent.putExtra("title", AppUtils.sanitizeTitle(title));
                }
            }
            // Folder filter four, id 57, uses the same scheme with the filter-four getters.
            if (Objects.equals(type, "FOLDER_COURSES_FILTER_FOUR") || typeId == 57) {
                String filterId = "";
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderFilterFour())) {
                    filterId = AppConfig.getFolderFilterFour();
                    if (AppConfig.isCategorizedFolderLevel()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    filterId = AppConfig.getFolderFilterFourDefault();
                    intent = new Intent(context, FolderCoursesActivity.class);
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterId).apply();

                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.sanitizeTitle("Courses"));
                } else {
                    intent.putExtra("title", AppUtils.sanitizeTitle(title));
                }
            }
            // Folder filter five, id 59, uses the same scheme with the filter-five getters.
            if (Objects.equals(type, "FOLDER_COURSES_FILTER_FIVE") || typeId == 59) {
                String filterId = "";
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderFilterFive())) {
                    filterId = AppConfig.getFolderFilterFive();
                    if (AppConfig.isCategorizedFolderLevel()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    filterId = AppConfig.getFolderFilterFiveDefault();
                    intent = new Intent(context, FolderCoursesActivity.class);
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterId).apply();

                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.sanitizeTitle("Courses"));
                } else {
                    intent.putExtra("title", AppUtils.sanitizeTitle(title));
                }
            }
            // Folder filter six, id 64, uses the same scheme with the filter-six getters.
            if (Objects.equals(type, "FOLDER_COURSES_FILTER_SIX") || typeId == 64) {
                String filterId = "";
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderFilterSix())) {
                    filterId = AppConfig.getFolderFilterSix();
                    if (AppConfig.isCategorizedFolderLevel()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    filterId = AppConfig.getFolderFilterSixDefault();
                    intent = new Intent(context, FolderCoursesActivity.class);
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterId).apply();

                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.sanitizeTitle("Courses"));
                } else {
                    intent.putExtra("title", AppUtils.sanitizeTitle(title));
                }
            }
            // Folder filter seven, id 65, uses the same scheme with the filter-seven getters.
            if (Objects.equals(type, "FOLDER_COURSES_FILTER_SEVEN") || typeId == 65) {
                String filterId = "";
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderFilterSeven())) {
                    filterId = AppConfig.getFolderFilterSeven();
                    if (AppConfig.isCategorizedFolderLevel()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    filterId = AppConfig.getFolderFilterSevenDefault();
                    intent = new Intent(context, FolderCoursesActivity.class);
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterId).apply();

                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.sanitizeTitle("Courses"));
                } else {
                    intent.putExtra("title", AppUtils.sanitizeTitle(title));
                }
            }
            // Folder filter eight, id 66, is the last numbered folder filter and uses the same
            // scheme.
            if (Objects.equals(type, "FOLDER_COURSES_FILTER_EIGHT") || typeId == 66) {
                String filterId = "";
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderFilterEight())) {
                    filterId = AppConfig.getFolderFilterEight();
                    if (AppConfig.isCategorizedFolderLevel()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    filterId = AppConfig.getFolderFilterEightDefault();
                    intent = new Intent(context, FolderCoursesActivity.class);
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterId).apply();

                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.sanitizeTitle("Courses"));
                } else {
                    intent.putExtra("title", AppUtils.sanitizeTitle(title));
                }
            }

            // Id 52 has no type string, so only built-in tiles carrying 52 reach this list screen.
            // No filter is written.
            if (typeId == 52) {
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }


            if (Objects.equals(type, "CURRENT_AFFAIRS_QUIZ") || typeId == 61) {
                intent = new Intent(context, CurrentAffairsQuizActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "FOLDER_FREE_COURSE") || typeId == 62) {
                intent = new Intent(context, FolderFreeCourseActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "LINKED_COURSES") || typeId == 63) {
                intent = new Intent(context, LinkedCourseActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            // Opens the in-app web view at a fixed address, passed as the "url" extra.
            if (Objects.equals(type, "MARKET_NEWS") || typeId == 67) {
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
                intent.putExtra("url", "https://marketnews.example/");
            }

            if (Objects.equals(type, "STOCK_TRACKER") || typeId == 68) {
                intent = new Intent(context, StockTrackerActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            if (Objects.equals(type, "MY_ZONE") || typeId == 69) {
                intent = new Intent(context, ZoneActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            // Uses the tile's link as the url. link is already "" when null, so a built-in tile
            // with id 70 opens the web view with an empty url.
            if (Objects.equals(type, "WEB_VIEW_LINK") || typeId == 70) {
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
                intent.putExtra("url", AppUtils.isNullOrEmpty(link) ? "" : link);
            }

            if (Objects.equals(type, "MY_ZONE") || typeId == 69) {
                intent = new Intent(context, ZoneActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            // String-only branch: typeId plays no part. type is "" without a tile, so selectedTile
            // is non-null whenever this or the next branch matches. The tile's exam id becomes the
            // filter extra.
            if (Objects.equals(type, "PAID_COURSES_FILTER")){
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.sanitizeTitle(title));
                intent.putExtra("filter", selectedTile == null ? null : selectedTile.getExamId());
            }

            // A non-empty folder id takes precedence and opens the folder-level screen. Otherwise
            // the exam id, or "" when null, opens FolderCoursesActivity. The result is stored as
            // NEW_COURSE_FILTER, as in the numbered filters.
            if (Objects.equals(type, "FOLDER_COURSES_FILTER")){
                String filterId = "";
                if (!AppUtils.isNullOrEmpty(selectedTile.getFolderId())) {
                    filterId = selectedTile.getFolderId();
                    if (AppConfig.isCategorizedFolderLevel()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    String examId = selectedTile.getExamId();
                    filterId = examId == null ? "" : examId;
                    intent = new Intent(context, FolderCoursesActivity.class);
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterId).apply();

                intent.putExtra("title", AppUtils.sanitizeTitle(title));
            }

            // Starts through the context field rather than the fragment. Any exception while
            // building or starting, including the unmatched case, lands in the catch and is only
            // logged, with no message to the user.
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * -1 matches none of the numeric ids, all of which are positive, so only the tile's type
     * string decides the screen.
     */
    @Override
    public void onTileClicked(Tile tile) {
        openTileLink(tile, -1);
    }

    @Override
    public void onFreeCoursesLoaded(List<CourseModel> list) {
    }

    @Override
    public void onCoursesLoaded(List<CourseModel> list) {
    }

    @Override
    public void openPaymentsScreen() {
        showPaymentsFlow();
    }

    /**
     * Only records the choice in courseViewModel; nothing opens here.
     */
    @Override
    public void onCourseChosen(CourseModel courseModel) {
        courseViewModel.setSelectedCourse(courseModel);
    }

    @Override
    public void onLoadingFinished() {
    }

    @Override
    public void onFeedItemSelected(FeedDataModel feed) {
    }

    @Override
    public void onLoginRequired() {
    }

    @Override
    public void onNoDataAction() {
    }

    @Override
    public void onRetryRequested() {
        handleRetry();
    }

    @Override
    public void onCourseListChanged(List<? extends CourseModel> courseModelS, int pageNo) {

    }

    /**
     * Both this callback and onFolderCourseSelected lead to the same steps: store the course, then
     * open the explore or detail screen by layout flag.
     */
    @Override
    public void openFolderCourseExplore(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        if (AppConfig.isNewFolderLayout()) {
            startActivity(new Intent(activity, FolderCourseExploreActivity.class));
        } else {
            startActivity(new Intent(activity, FolderCourseDetailActivity.class));
        }
    }

    /**
     * Like onCourseClicked, but without the verification check.
     */
    @Override
    public void openFolderCourseTabs(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    /**
     * Needs a MainActivity host, as openCustomOrder does.
     */
    @Override
    public void onOpenDrawer() {
        ((MainActivity) activity).openDrawer();
    }

    /**
     * Records the dismissal by id in NotificationStore, then rebuilds the carousel from stored
     * data through loadMarketingNotifications, which may hide it when nothing valid is left.
     */
    @Override
    public void onNotificationDismissed(MarketingNotification notification) {
        Context context = this.context;
        new NotificationStore(context).dismiss(notification.getId());
        loadMarketingNotifications();
    }

    /**
     * Same logic as showFolderFilterOne for the second section; each call replaces that row's
     * adapter and layout manager.
     */
    @Override
    public void showFolderFilterTwo(List list, boolean newFolderLayout) {
        if (newFolderLayout) {
            if (!AppUtils.isEmpty(list)) {
                binding.folderFilterTwoLayout.setVisibility(View.VISIBLE);
                FolderFilterAdapter adapter = new FolderFilterAdapter(this);
                binding.folderFilterTwoRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.folderFilterTwoRecycler.setAdapter(adapter);
                adapter.setItems(list);
            } else {
                binding.folderFilterTwoLayout.setVisibility(View.GONE);
            }
        } else {
            if (!AppUtils.isEmpty(list)) {
                binding.folderFilterTwoLayout.setVisibility(View.VISIBLE);
                FolderCourseAdapter adapter = new FolderCourseAdapter(this, false);
                binding.folderFilterTwoRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.folderFilterTwoRecycler.setAdapter(adapter);
                adapter.setItems(list);
            } else {
                binding.folderFilterTwoLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same logic as showFolderFilterOne for the third section; an empty list hides it whichever
     * layout flag is passed.
     */
    @Override
    public void showFolderFilterThree(List list, boolean newFolderLayout) {
        if (newFolderLayout) {
            if (!AppUtils.isEmpty(list)) {
                binding.folderFilterThreeLayout.setVisibility(View.VISIBLE);
                FolderFilterAdapter adapter = new FolderFilterAdapter(this);
                binding.folderFilterThreeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.folderFilterThreeRecycler.setAdapter(adapter);
                adapter.setItems(list);
            } else {
                binding.folderFilterThreeLayout.setVisibility(View.GONE);
            }
        } else {
            if (!AppUtils.isEmpty(list)) {
                binding.folderFilterThreeLayout.setVisibility(View.VISIBLE);
                FolderCourseAdapter adapter = new FolderCourseAdapter(this, false);
                binding.folderFilterThreeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.folderFilterThreeRecycler.setAdapter(adapter);
                adapter.setItems(list);
            } else {
                binding.folderFilterThreeLayout.setVisibility(View.GONE);
            }
        }
    }
}
