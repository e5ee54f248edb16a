/*
 * Builds the app's home screen and routes the user from it to the app's other screens.
 * onCreateView binds the layout by hand and throws a NullPointerException naming the first
 * required view it cannot find. onViewCreated fills the screen from the inherited home data and
 * several fragment-scoped view models, then starts asynchronous loads that report back through
 * this fragment's listener methods. Each callback shows a section when it gets a non-empty list
 * and hides it otherwise. Taps on the tile grid arrive at onTileClick, which maps each numeric
 * tile id to an activity, sometimes adding extras or first storing a course filter in preferences.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.SpecialClassActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.VideoDoubtActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.gson.Gson;
import com.learn.sweety.R;
import com.smarteist.autoimageslider.SliderView;

import adapter.CardSliderAdapter;
import adapter.CourseAdapter;
import adapter.HomeTileAdapter;
import adapter.ImageSliderAdapter;
import adapter.NewUiCourseAdapter;
import adapter.RecentVideosAdapter;
import adapter.SocialLinksAdapter;
import adapter.TestimonialsAdapter;
import helper.RecyclerViewHelper;
import config.AppConfig;
import databinding.FragmentThirdHomeLayoutBinding;
import databinding.SectionBinding;
import databinding.SocialsBinding;
import listener.CategoryListener;
import listener.ContentListener;
import listener.CounsellingListener;
import listener.FeedListener;
import listener.FolderListener;
import listener.HlsCallback;
import listener.HomeContentListener;
import listener.PaymentListener;
import listener.RecordListener;
import listener.VideoDetailsCallback;
import listener.VideoListener;
import androidx.viewbinding.ViewBindings;
import utils.DrawableUtils;
import utils.GridSpacingDecoration;
import util.StringUtils;
import sliders.CardSliderBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements many listener interfaces so that the one instance can be handed to adapters, view
 * models and the home data as the callback for loads and clicks. Six of the callbacks have empty
 * bodies and ignore their event.
 */
public final class HomeFragment2 extends BaseFragment implements HomeContentListener, CounsellingListener, FeedListener,
        CategoryListener, NewUiCourseAdapter.CourseClickListener, CourseAdapter.CourseItemListener, FolderListener,
        PaymentListener, VideoListener, RecentVideosAdapter.VideoClickListener, RecordListener,
        HomeTileAdapter.TileClickListener, ContentListener {

    /**
     * Replaced by a new adapter on every showRecentVideos call with a non-empty list, and null
     * before the first such call.
     */
    public RecentVideosAdapter recentVideosAdapter;
    /**
     * onViewCreated creates only one of courseAdapter and newUICourseAdapter, chosen by isNewUi,
     * so the other stays null. showFeaturedCourses uses the same flag to pick which one to fill.
     */
    public CourseAdapter courseAdapter;
    public NewUiCourseAdapter newUICourseAdapter;
    /**
     * Assigned by setupSlider from homeData. Because of the wildcard type, it is cast to a raw
     * List before it is given to the image slider adapter.
     */
    public List<? extends SliderModel> sliderList;
    /**
     * The three view models kept in fields are obtained in onViewCreated from a provider scoped to
     * this fragment. They are null until that method runs.
     */
    public RecordedViewModel recordedViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public FolderCourseViewModel folderCourseViewModel;
    /**
     * setupSlider uses it to show either the card slider or the image slider, never both.
     */
    public final boolean cardSliderEnabled = AppConfig.isCardSliderEnabled();
    /**
     * Full catalogue of tiles. Its contents never reach the grid unchanged: onViewCreated copies
     * it into items, overwrites the first ten entries and drops the rest.
     */
    public ArrayList<GridModel> totalTiles;
    /**
     * When true, tile id 1 opens ExampurStyleCourseActivity instead of CourseActivity.
     */
    public final boolean isExampurStyle = AppConfig.isExampurStyleEnabled();
    /**
     * The tiles shown in the grid and saved under the HOME_TILES preference key. It holds exactly
     * ten entries once onViewCreated has trimmed it.
     */
    public ArrayList<GridModel> items;
    /**
     * Ids 53, 54, 56, 57 and 59 store folder filters One, Two, Three, Four and Five.
     */
    public final String folderFilterFive = AppConfig.getFolderFilterFive();
    public final String folderFilterFour = AppConfig.getFolderFilterFour();
    public final String folderFilterOne = AppConfig.getFolderFilterOne();
    public final String folderFilterThree = AppConfig.getFolderFilterThree();
    public final boolean hasTestimonials = AppConfig.isTestimonialsEnabled();
    public final String folderFilterTwo = AppConfig.getFolderFilterTwo();
    /**
     * Chooses the course adapter built in onViewCreated and the screen that openFolderCourse
     * starts.
     */
    public final boolean isNewUi = AppConfig.isNewFolderLayout();
    /**
     * Paid filter One is sent with tile 36, and Two, Three and Four with tiles 41, 49 and 50. Each
     * one travels as the "filter" extra to CourseActivity.
     */
    public final String paidFilterFour = AppConfig.getPaidFilterFour();
    public final String paidFilterTwo = AppConfig.getPaidFilterTwo();
    public final String paidFilterThree = AppConfig.getPaidFilterThree();
    public final String paidFilterOne = AppConfig.getPaidFilterOne();
    /**
     * Assigned only in onCreateView. Every other method reaches views through it, so none of them
     * can run before onCreateView has returned.
     */
    public FragmentThirdHomeLayoutBinding binding;
    /**
     * Set at the start of onViewCreated. It serves as the context for the image slider and the
     * empty-list toast, and openCustomOrder and refreshMainScreen cast it to MainActivity.
     */
    public FragmentActivity activity;

    /**
     * Wires each section in a fixed order: view models, the social links, the first loads, the
     * course list, the tile grid, the slider, testimonials and the help button. The course
     * adapters are created before the cached featured courses are shown, because
     * showFeaturedCourses writes into whichever adapter isNewUi selects.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached because several later callbacks use this field instead of calling requireActivity
        // again.
        activity = requireActivity();

        // Every provider is built on this fragment, so each view model is tied to the fragment's
        // scope. Repeated get calls for the same class within that scope return the same instance.
        SettingViewModel modelSetting = new ViewModelProvider(this).get(SettingViewModel.class);
        CounsellingViewModel model = new ViewModelProvider(this).get(CounsellingViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);

        // With server-supplied links, a recycler replaces the fixed row of icons. The fixed row's
        // layout is hidden, but the socials section itself stays visible.
        if (!StringUtils.isNullOrEmpty(homeData.getSocialLinks())) {
            binding.socials.socialLayout.setVisibility(View.GONE);
            binding.socials.socialsRecycler.setVisibility(View.VISIBLE);
            binding.socials.getRoot().setVisibility(View.VISIBLE);

            // The adapter gets a horizontal, non-reversed linear layout, and the links list is
            // handed to it through its differ's submitList.
            SocialLinksAdapter socialLinksAdapter = new SocialLinksAdapter(false);
            RecyclerViewHelper.applyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false, binding.socials.socialsRecycler);
            binding.socials.socialsRecycler.setAdapter(socialLinksAdapter);
            socialLinksAdapter.differ.submitList(homeData.getSocialLinks());

        } else {
            // With no links, the recycler, the whole socials section and every fixed icon are
            // hidden.
            binding.socials.socialsRecycler.setVisibility(View.GONE);
            binding.socials.getRoot().setVisibility(View.GONE);

            binding.socials.facebook.setVisibility(View.GONE);
            binding.socials.instagram.setVisibility(View.GONE);
            binding.socials.linkedin.setVisibility(View.GONE);

            binding.socials.socialEmail.setVisibility(View.GONE);
            binding.socials.telegram.setVisibility(View.GONE);
            binding.socials.telephone.setVisibility(View.GONE);
            binding.socials.twitter.setVisibility(View.GONE);
            binding.socials.web.setVisibility(View.GONE);
            binding.socials.whatsapp.setVisibility(View.GONE);
            binding.socials.youtube.setVisibility(View.GONE);

            // Each icon still gets a listener holding this fragment and an index.
            // SocialLinkListener takes indices 0 to 4 here, while DashboardClickListener takes 1
            // to 5 here and 0 for the help button at the end of this method.
            binding.socials.facebook.setOnClickListener(new SocialLinkListener(this, 0));
            binding.socials.instagram.setOnClickListener(new DashboardClickListener(this, 1));
            binding.socials.linkedin.setOnClickListener(new DashboardClickListener(this, 2));
            binding.socials.socialEmail.setOnClickListener(new SocialLinkListener(this, 1));
            binding.socials.telegram.setOnClickListener(new SocialLinkListener(this, 2));
            binding.socials.telephone.setOnClickListener(new DashboardClickListener(this, 3));
            binding.socials.twitter.setOnClickListener(new DashboardClickListener(this, 5));
            binding.socials.web.setOnClickListener(new SocialLinkListener(this, 3));
            binding.socials.whatsapp.setOnClickListener(new DashboardClickListener(this, 4));
            binding.socials.youtube.setOnClickListener(new SocialLinkListener(this, 4));
        }

        // Starts the first asynchronous loads, each with this fragment as listener. The recent
        // classes request passes -1 as its second argument.
        homeData.fetchSliderData(this, false);
        folderCourseViewModel.getFeaturedFolderCourses(this);
        recordedViewModel.getRecentClasses(this, -1);

        // The language selector is hidden on every view creation and is never shown by this class.
        binding.languageHolder.setVisibility(View.GONE);

        // Both branches use a vertical LinearLayoutManager. Only the adapter type differs, and the
        // new UI adapter gets this fragment as two of its listeners.
        if (isNewUi) {
            newUICourseAdapter = new NewUiCourseAdapter(activity, this, true, this);
            binding.courseRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.courseRecycler.setAdapter(newUICourseAdapter);
        } else {
            courseAdapter = new CourseAdapter(this, true);
            binding.courseRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.courseRecycler.setAdapter(courseAdapter);
        }

        // If the view model already holds featured courses, they are shown at once. Otherwise
        // another request is sent with this fragment as listener, and the result arrives later.
        if (!StringUtils.isNullOrEmpty(folderCourseViewModel.getFeaturedFolderCourses())) {
            showFeaturedCourses(folderCourseViewModel.getFeaturedFolderCourses());
        } else {
            folderCourseViewModel.getFeaturedFolderCourses(this);
        }

        // In each GridModel, the last constructor argument carries the same numbers that
        // onTileClick switches on. The fourth argument is 0 for every tile here.
        totalTiles = new ArrayList<>();
        items = new ArrayList<>();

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
        totalTiles.add(new GridModel("Folder Level Courses", R.drawable.ic_folder_level_courses, R.drawable.folder_level_courses_bg, 0, 58));
        totalTiles.add(new GridModel("Shorts", R.drawable.ic_shorts, R.drawable.shorts_bg, 0, 60));

        // The copy starts as the full catalogue of fifty-four tiles, so set has indices 0 to 9
        // available. Each of those slots is then replaced, which makes the grid show, in order:
        // Courses (1), Embeds (3), Test Series (4), Live Events (30), Store (19), Docs & Ebooks
        // (35), Affiliate Store (39), Links (40), Sessions (45), Posts (43).
        items.addAll(totalTiles);
        items.set(0, new GridModel("Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
        items.set(1, new GridModel("Embeds", R.drawable.ic_featured_classes, R.drawable.featured_classes, 0, 3));
        items.set(2, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
        items.set(4, new GridModel("Store", R.drawable.ic_books, R.drawable.only_books, 0, 19));
        items.set(3, new GridModel("Live Events", R.drawable.ic_zoom_classes, R.drawable.zoom_classes, 0, 30));
        items.set(5, new GridModel("Docs & Ebooks", R.drawable.ic_pdf_dynamic, R.drawable.pdf_notes_dynamic_gradient, 0, 35));
        items.set(6, new GridModel("Affiliate Store", R.drawable.ic_external_book, R.drawable.external_books_bg, 0, 39));
        items.set(7, new GridModel("Links", R.drawable.ic_quick_links, R.drawable.quick_links_bg, 0, 40));
        items.set(9, new GridModel("Posts", R.drawable.ic_feed, R.drawable.feed, 0, 43));
        items.set(8, new GridModel("Sessions", R.drawable.ic_counselling, R.drawable.counselling_bg, 0, 45));

        // Only the first ten tiles are shown on the home screen
        while (items.size() > 10) {
            // Each pass removes the entry at index 10, which shifts the later entries down. From
            // fifty-four entries this takes forty-four passes and leaves indices 0 to 9.
            items.remove(10);
        }

        // Two columns. The decoration below is told the same span count, so its spacing matches
        // the grid.
        binding.tilesRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The spacing offset is converted from 0 dp.
        int offset = DrawableUtils.dpToPx(appContext, 0);
        binding.tilesRecycler.addItemDecoration(new GridSpacingDecoration(2, offset));
        binding.tilesRecycler.setHasFixedSize(true);
        // The ten tiles are serialized with Gson and written on every view creation, before the
        // adapter is attached. Readers of HOME_TILES therefore see the same list the grid shows.
        prefs.edit().putString("HOME_TILES", new Gson().toJson(items)).apply();
        HomeTileAdapter tileAdapter = new HomeTileAdapter(getContext(), items, this);
        binding.tilesRecycler.setAdapter(tileAdapter);

        // Runs only after binding exists, because setupSlider reaches both slider views through
        // it.
        setupSlider();

        // Testimonials are requested only when the config enables them. showTestimonials later
        // decides whether the section is visible; without the feature, the section is hidden here
        // for good.
        if (hasTestimonials) {
            homeData.getTestimonials(this);
        } else {
            binding.testimonials.getRoot().setVisibility(View.GONE);
        }

        binding.getHelp.setOnClickListener(new DashboardClickListener(this, 0));
    }

    /**
     * Shows exactly one of the two sliders, as chosen by cardSliderEnabled, and fills it with the
     * slider data currently held by homeData. It can be called again to rebuild the slider with
     * fresh data.
     */
    @Override
    public void setupSlider() {
        sliderList = homeData.getSliderData();
        // The two visibility settings are opposite by construction, so the hidden slider never
        // receives an adapter.
        binding.slider.setVisibility(cardSliderEnabled ? View.GONE : View.VISIBLE);
        binding.cardSlider.getRoot().setVisibility(cardSliderEnabled ? View.VISIBLE : View.GONE);

        if (cardSliderEnabled) {
            CardSliderAdapter cardSliderAdapter = new CardSliderAdapter(sliderList);
            binding.cardSlider.viewPager.setAdapter(cardSliderAdapter);
        } else {
            // The raw List cast lets the wildcard-typed list pass to the adapter's parameter. The
            // false flag is passed to the adapter unchanged.
            ImageSliderAdapter sliderAdapter = new ImageSliderAdapter(activity, (List) sliderList, false);
            binding.slider.setSliderAdapter(sliderAdapter);
            // Auto-cycling runs back and forth with a worm indicator, white for the current page
            // and gray for the others. The page changes every 10 seconds.
            binding.slider.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType.WORM);
            binding.slider.setSliderTransformAnimation(com.smarteist.autoimageslider.SliderAnimations.SIMPLETRANSFORMATION);
            binding.slider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
            binding.slider.setIndicatorSelectedColor(Color.WHITE);
            binding.slider.setIndicatorUnselectedColor(Color.GRAY);
            binding.slider.setScrollTimeInSec(10);
            binding.slider.startAutoCycle();
        }
    }

    /**
     * Runs on every return to the screen, so the greeting follows any change of user name made
     * elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The SELECTED_STUDYPASS key is cleared each time the home screen resumes.
        prefs.edit().remove("SELECTED_STUDYPASS").apply();
        // A non-empty name fills the welcome_string template with the hello_ text and the name as
        // formatted by formatTitle. An empty name uses the hello_blank text instead.
        if (!StringUtils.isEmptyString(sessionManager.getUserName())) {
            binding.usernameMain
                    .setText(String.format(StringUtils.getStringExt(R.string.welcome_string),
                            getResources().getString(R.string.hello_),
                            StringUtils.formatTitle(sessionManager.getUserName())));
        } else
            binding.usernameMain.setText(getResources().getString(R.string.hello_blank));

    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    public void onCategoriesLoaded(final List<CourseCategoryItem> courses) {
    }

    /**
     * Builds a new adapter for each non-empty list and hides the section for a null or empty list.
     */
    @Override
    public void showRecentVideos(final List<? extends AllRecordModel> list) {
        if (!StringUtils.isNullOrEmpty(list)) {
            binding.recentVideosLayout.setVisibility(View.VISIBLE);
            // The adapter receives this fragment twice, as two of its listeners, plus a new Dialog
            // built on the application context.
            recentVideosAdapter = new RecentVideosAdapter(this, new Dialog(appContext),
                    appContext, this, requireActivity());
            // A horizontal GridLayoutManager with span count 3 lays the videos out in three rows
            // that scroll sideways.
            binding.recentVideosRecycler.setLayoutManager(new GridLayoutManager(appContext, 3,
                    RecyclerView.HORIZONTAL, false));
            binding.recentVideosRecycler.setAdapter(recentVideosAdapter);
            // The list is copied into a new ArrayList before it is assigned. notifyDataSetChanged
            // then makes the adapter redraw from that copy.
            recentVideosAdapter.videos = new ArrayList<>(list);
            recentVideosAdapter.notifyDataSetChanged();
        } else {
            binding.recentVideosLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the layout by hand. It looks up each required child by id, builds the binding from
     * them and returns its root.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // The layout is inflated with no parent and is not attached, so the returned view is the
        // layout's own root. Later code casts that root to LinearLayout.
        View view = inflater.inflate(R.layout.fragment_third_home_layout, null, false);
        // Before each lookup, id is set to the view being sought. After a break it therefore still
        // names the view that was missing, and the message at the end can show its resource name.
        int id;
        // Any missing view ends the binding with the id of the view that was not found
        missingView: {
            id = R.id.card_slider_layout;
            View cardSliderView = ViewBindings.findChildViewById(view, R.id.card_slider_layout);
            if (cardSliderView == null) {
                break missingView;
            }
            // The card slider sub-layout is bound as a unit by its own binding class.
            CardSliderBinding cardSlider = CardSliderBinding.bind(cardSliderView);
            id = R.id.course_layout;
            LinearLayout courseLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.course_layout);
            if (courseLayout == null) {
                break missingView;
            }
            id = R.id.course_recycler;
            RecyclerView courseRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.course_recycler);
            if (courseRecycler == null) {
                break missingView;
            }
            id = R.id.get_help;
            Button getHelp = (Button) ViewBindings.findChildViewById(view, R.id.get_help);
            if (getHelp == null) {
                break missingView;
            }
            id = R.id.language_holder;
            RelativeLayout languageHolder = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.language_holder);
            if (languageHolder == null) {
                break missingView;
            }
            id = R.id.recent_videos_layout;
            LinearLayout recentVideosLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                    R.id.recent_videos_layout);
            if (recentVideosLayout == null) {
                break missingView;
            }
            id = R.id.recent_videos_reycler;
            RecyclerView recentVideosRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                    R.id.recent_videos_reycler);
            if (recentVideosRecycler == null) {
                break missingView;
            }
            id = R.id.slider;
            SliderView slider = (SliderView) ViewBindings.findChildViewById(view, R.id.slider);
            if (slider == null) {
                break missingView;
            }
            id = R.id.socials;
            View socialsView = ViewBindings.findChildViewById(view, R.id.socials);
            if (socialsView == null) {
                break missingView;
            }
            // The socials children are looked up inside socialsView, so a failure among them is
            // tracked in socialId and its name is resolved through socialsView's resources.
            int socialId;
            // A break from this inner block lands on the throw that uses socialId. A break of the
            // outer label from inside it skips that throw and lands on the one that uses id.
            missingSocialView: {
                socialId = R.id.facebook;
                ImageView facebook = (ImageView) ViewBindings.findChildViewById(socialsView, R.id.facebook);
                if (facebook == null) {
                    break missingSocialView;
                }
                socialId = R.id.follow_us_text;
                TextView followUsText = (TextView) ViewBindings.findChildViewById(socialsView, R.id.follow_us_text);
                if (followUsText == null) {
                    break missingSocialView;
                }
                socialId = R.id.instagram;
                ImageView instagram = (ImageView) ViewBindings.findChildViewById(socialsView, R.id.instagram);
                if (instagram == null) {
                    break missingSocialView;
                }
                socialId = R.id.linkedin;
                ImageView linkedin = (ImageView) ViewBindings.findChildViewById(socialsView, R.id.linkedin);
                if (linkedin == null) {
                    break missingSocialView;
                }
                socialId = R.id.socialEmail;
                ImageView socialEmail = (ImageView) ViewBindings.findChildViewById(socialsView, R.id.socialEmail);
                if (socialEmail == null) {
                    break missingSocialView;
                }
                socialId = R.id.social_layout;
                LinearLayout socialLayout = (LinearLayout) ViewBindings.findChildViewById(socialsView,
                        R.id.social_layout);
                if (socialLayout == null) {
                    break missingSocialView;
                }
                // The socials root is cast only after social_layout is found. It fills two
                // parameters of the SocialsBinding constructor.
                LinearLayout socialsRoot = (LinearLayout) socialsView;
                socialId = R.id.socials_recycler;
                RecyclerView socialsRecycler = (RecyclerView) ViewBindings.findChildViewById(socialsView,
                        R.id.socials_recycler);
                if (socialsRecycler == null) {
                    break missingSocialView;
                }
                socialId = R.id.telegram;
                ImageView telegram = (ImageView) ViewBindings.findChildViewById(socialsView, R.id.telegram);
                if (telegram == null) {
                    break missingSocialView;
                }
                socialId = R.id.telephone;
                ImageView telephone = (ImageView) ViewBindings.findChildViewById(socialsView, R.id.telephone);
                if (telephone == null) {
                    break missingSocialView;
                }
                socialId = R.id.twitter;
                ImageView twitter = (ImageView) ViewBindings.findChildViewById(socialsView, R.id.twitter);
                if (twitter == null) {
                    break missingSocialView;
                }
                socialId = R.id.web;
                ImageView web = (ImageView) ViewBindings.findChildViewById(socialsView, R.id.web);
                if (web == null) {
                    break missingSocialView;
                }
                socialId = R.id.whatsapp;
                ImageView whatsapp = (ImageView) ViewBindings.findChildViewById(socialsView, R.id.whatsapp);
                if (whatsapp == null) {
                    break missingSocialView;
                }
                socialId = R.id.youtube;
                ImageView youtube = (ImageView) ViewBindings.findChildViewById(socialsView, R.id.youtube);
                if (youtube == null) {
                    break missingSocialView;
                }
                SocialsBinding socials = new SocialsBinding(socialsRoot, facebook, followUsText, instagram,
                        linkedin, socialEmail, socialLayout, socialsRoot, socialsRecycler, telegram, telephone,
                        twitter, web, whatsapp, youtube);
                // These remaining top-level lookups sit inside the inner block, but each break
                // targets the outer label. A missing view here is therefore reported through id
                // rather than socialId.
                id = R.id.testimonials_layout;
                View testimonialsView = ViewBindings.findChildViewById(view, R.id.testimonials_layout);
                if (testimonialsView == null) {
                    break missingView;
                }
                // The testimonials section is bound with a card slider pager as its content view.
                // showTestimonials later gives that pager its adapter.
                SectionBinding<CardSliderViewPager> testimonials = SectionBinding.bindTestimonials(testimonialsView);
                id = R.id.tiles_recycler;
                RecyclerView tilesRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tiles_recycler);
                if (tilesRecycler == null) {
                    break missingView;
                }
                id = R.id.usernamemain;
                TextView usernameMain = (TextView) ViewBindings.findChildViewById(view, R.id.usernamemain);
                if (usernameMain == null) {
                    break missingView;
                }
                id = R.id.watermark_layout;
                LinearLayout watermarkLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                        R.id.watermark_layout);
                if (watermarkLayout == null) {
                    break missingView;
                }
                // The binding is assigned only after every lookup has succeeded. Each failure path
                // throws before reaching this point, so binding is never left partly built.
                binding = new FragmentThirdHomeLayoutBinding((LinearLayout) view, cardSlider, courseLayout,
                        courseRecycler, getHelp, languageHolder, recentVideosLayout, recentVideosRecycler, slider,
                        socials, testimonials, tilesRecycler, usernameMain, watermarkLayout);
                return binding.getRoot();
            }
            // Reached only after a break of the inner label, with socialId holding the social view
            // that was not found.
            String resourceName = socialsView.getResources().getResourceName(socialId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The host must be a MainActivity, or the cast throws a ClassCastException. The call also uses
     * activity, which is set in onViewCreated.
     */
    @Override
    public void openCustomOrder(final CustomOrderModel orderModel) {
        ((MainActivity) activity).openCustomOrder(requireActivity(), orderModel);
    }

    /**
     * A non-empty list shows the testimonials section and gives its pager a new adapter. A null or
     * empty list hides the section.
     */
    @Override
    public void showTestimonials(final List<TestimonialsDataModel> testimonialsDataModels) {
        if (!StringUtils.isNullOrEmpty(testimonialsDataModels)) {
            binding.testimonials.getRoot().setVisibility(View.VISIBLE);
            TestimonialsAdapter testimonialsAdapter = new TestimonialsAdapter();
            binding.testimonials.content.setAdapter(testimonialsAdapter);
            testimonialsAdapter.setItems(testimonialsDataModels);
        } else {
            binding.testimonials.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshComplete() {
    }

    /**
     * Both a refresh request and a chosen discount lead to the same inherited refreshPayment call.
     * The selected discount itself is not used here.
     */
    @Override
    public void onRefresh() {
        refreshPayment();
    }

    @Override
    public void onDiscountSelected(final DiscountModel discountModel) {
        refreshPayment();
    }

    /**
     * The call is forwarded to the inherited handler without any work of its own.
     */
    @Override
    public void onItemsChanged() {
        handleItemsChanged();
    }

    @Override
    public void onCardClicked() {
    }

    /**
     * Like openCustomOrder, this depends on the host being a MainActivity and on activity having
     * been set.
     */
    @Override
    public void refreshMainScreen() {
        ((MainActivity) activity).refreshMainScreen();
    }

    /**
     * The course is stored in the fragment's view model before the new screen starts. isNewUi
     * picks the explore screen or the detail screen.
     */
    @Override
    public void openFolderCourse(final CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        if (isNewUi) {
            startActivity(new Intent(activity, FolderCourseExploreActivity.class));
        } else {
            startActivity(new Intent(activity, FolderCourseDetailActivity.class));
        }
    }

    /**
     * Screenshots count as allowed only when ACTIVATE_SCREENSHOT is false or absent and the window
     * lacks FLAG_SECURE. For example, a window whose flags include FLAG_SECURE gives a nonzero AND
     * result, so the method returns false even when the preference is false.
     */
    @Override
    public boolean canTakeScreenshot() {
        int flags = requireActivity().getWindow().getAttributes().flags;
        return !prefs.getBoolean("ACTIVATE_SCREENSHOT", false)
                && (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }

    /**
     * This method and openCourseTabContents do the same thing: they store the course and then open
     * the tab contents screen.
     */
    @Override
    public void openFolderCourseTabs(final CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    @Override
    public void openCourseTabContents(final CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    /**
     * An empty or null result shows the toast "No sessions" and stays on this screen. Otherwise
     * the screen opens; the list itself is not passed to it.
     */
    @Override
    public void onCounsellingLoaded(final List<CounsellingDataModel> list) {
        if (StringUtils.isNullOrEmpty(list)) {
            showEmptyMessage("Sessions");
        } else {
            startActivity(new Intent(getContext(), CounsellingActivity.class));
        }
    }

    /**
     * Follows the same pattern as the counselling callback. An empty result shows "No posts", and
     * otherwise the feed screen opens without the list.
     */
    @Override
    public void onFeedsLoaded(final List<FeedDataModel> list) {
        if (StringUtils.isNullOrEmpty(list)) {
            showEmptyMessage("Posts");
        } else {
            startActivity(new Intent(appContext, FeedActivity.class));
        }
    }

    @Override
    public void onFeedItemSelected(final FeedDataModel model) {
    }

    /**
     * Maps a tile id to a screen. An id with no case, such as 29 or 38, does nothing because the
     * switch has no default branch. Several ids share a case, and some cases add intent extras or
     * write a course filter to preferences first.
     */
    @Override
    public void onTileClick(final int id) {
        switch (id) {

            // isExampurStyle is fixed from config when the fragment is created, so the same id
            // always opens the same screen for a given build configuration.
            case 1:
                if (isExampurStyle) {
                    startActivity(new Intent(getContext(), ExampurStyleCourseActivity.class));
                } else {
                    startActivity(new Intent(getContext(), CourseActivity.class));
                }
                break;

            case 2:
                startActivity(new Intent(getContext(), FreeClassActivity.class));
                break;

            // Ids 31 and 9 both open the timetable video screen.
            case 31:
            case 9:
                startActivity(new Intent(getContext(), TimeTableVideoActivity.class));
                break;

            case 6:
                startActivity(new Intent(getContext(), CurrentAffairsActivity.class));
                break;

            // Ids 5 and 12 both open the study material screen with no extras. Ids 17, 19 and 37
            // open the same screen but add extras.
            case 5:
            case 12:
                startActivity(new Intent(getContext(), StudyMaterialActivity.class));
                break;

            case 10:
                startActivity(new Intent(getContext(), BlogActivity.class));
                break;

            case 8:
                startActivity(new Intent(getContext(), QuizTestSeriesActivity.class));
                break;

            case 23:
                StringUtils.openSocialProfile("", appContext);
                break;

            case 18:
                startActivity(new Intent(getContext(), QRScannerActivity.class));
                break;

            case 15:
                startActivity(new Intent(getContext(), NoteActivity.class));
                break;

            case 28:
                startActivity(new Intent(getContext(), TableActivity.class));
                break;

            case 26:
                startActivity(new Intent(getContext(), TeachersActivity.class));
                break;

            // Id 27 opens the test series screen with the boolean extra CTET set to true. Id 4
            // opens it without that extra.
            case 27:
                Intent ctetTestSeries = new Intent(getContext(), TestSeriesActivity.class);
                ctetTestSeries.putExtra("CTET", true);
                startActivity(ctetTestSeries);
                break;

            case 16:
                startActivity(new Intent(getContext(), CategorizedCourseActivity.class));
                break;

            case 4:
                startActivity(new Intent(getContext(), TestSeriesActivity.class));
                break;

            case 30:
                startActivity(new Intent(getContext(), ZoomRecordActivity.class));
                break;

            case 24:
                startActivity(new Intent(getContext(), HomeStoreActivity.class));
                break;

            case 20:
                startActivity(new Intent(getContext(), YoutubeClassActivity2.class));
                break;

            // The study material screen opened with isEBook set to true.
            case 17:
                Intent intent = new Intent(getContext(), StudyMaterialActivity.class);
                intent.putExtra("isEBook", true);
                startActivity(intent);
                break;

            case 7:
                startActivity(new Intent(getContext(), DailyQuizActivity.class));
                break;

            case 13:
                startActivity(new Intent(getContext(), JobAlertActivity.class));
                break;

            case 21:
                startActivity(new Intent(getContext(), SyllabusActivity.class));
                break;

            case 22:
                startActivity(new Intent(getContext(), MockTestPDFActivity.class));
                break;

            case 25:
                startActivity(new Intent(getContext(), GoogleDriveCourseActivity.class));
                break;

            // Ids 19 and 37 both open study material with isBook true, but they set
            // categorizedBook and onlyBook the opposite way: 19 sets false and true, 37 sets true
            // and false.
            case 19:
                Intent bookActivity = new Intent(getContext(), StudyMaterialActivity.class);
                bookActivity.putExtra("isBook", true);
                bookActivity.putExtra("categorizedBook", false);
                bookActivity.putExtra("onlyBook", true);
                startActivity(bookActivity);
                break;

            case 37:
                Intent categorizedBooks = new Intent(getContext(), StudyMaterialActivity.class);
                categorizedBooks.putExtra("isBook", true);
                categorizedBooks.putExtra("categorizedBook", true);
                categorizedBooks.putExtra("onlyBook", false);
                startActivity(categorizedBooks);
                break;

            case 33:
                startActivity(new Intent(getContext(), AudioActivity.class));
                break;

            case 3:
                startActivity(new Intent(getContext(), NavigationLiveClassActivity.class));
                break;

            case 46:
                Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                redirect.putExtra("url", "");
                startActivity(redirect);
                break;

            case 34:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("")));
                break;

            case 60:
                startActivity(new Intent(getContext(), ShortsActivity.class));
                break;

            case 35:
                startActivity(new Intent(getContext(), PDFNotesDynamicActivity.class));
                break;

            case 45:
                startActivity(new Intent(getContext(), CounsellingActivity.class));
                break;

            // Id 36 passes paid filter One. The shared case for 41, 49 and 50 covers the other
            // three paid filters.
            case 36:
                Intent new_ui = new Intent(getContext(), CourseActivity.class);
                new_ui.putExtra("filter", paidFilterOne);
                startActivity(new_ui);
                break;

            case 11:
                startActivity(new Intent(getContext(), PreviousYearsPaperActivity.class));
                break;

            // The doubts screen opens with isMyDoubt set to false.
            case 14:
                Intent doubts = new Intent(getContext(), DoubtActivity.class);
                doubts.putExtra("isMyDoubt", false);
                startActivity(doubts);
                break;

            // Id 32 opens the course screen with is_paid_free_course set to true rather than a
            // filter.
            case 32:
                Intent paidCourse = new Intent(getContext(), CourseActivity.class);
                paidCourse.putExtra("is_paid_free_course", true);
                startActivity(paidCourse);
                break;

            case 39:
                startActivity(new Intent(getContext(), ExternalBookActivity.class));
                break;

            case 40:
                startActivity(new Intent(getContext(), QuickLinksActivity.class));
                break;

            case 42:
                startActivity(new Intent(getContext(), CurrentAffairsByteActivity.class));
                break;

            case 43:
                startActivity(new Intent(getContext(), FeedActivity.class));
                break;

            case 44:
                startActivity(new Intent(getContext(), OfflineCenterActivity.class));
                break;

            case 48:
                startActivity(new Intent(getContext(), SpecialClassActivity.class));
                break;

            case 49:
            case 41:
            case 50:
                Intent liveBatch = new Intent(getContext(), CourseActivity.class);
                // The filter depends on the id: 41 passes paid filter Two, 49 Three, and 50 Four.
                liveBatch.putExtra("filter", id == 41 ? paidFilterTwo : (id == 49 ? paidFilterThree : paidFilterFour));
                startActivity(liveBatch);
                break;

            case 51:
                startActivity(new Intent(getContext(), VideoDoubtActivity.class));
                break;

            // Id 52 writes no filter, so NEW_COURSE_FILTER keeps whatever value was last stored,
            // possibly by one of the cases below.
            case 52:
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;

            // The filter is stored before the activity starts. SharedPreferences.apply updates the
            // in-memory values at once, so the started screen can read the new filter even though
            // the disk write finishes later.
            case 53:
                prefs.edit().putString("NEW_COURSE_FILTER", folderFilterOne).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;

            case 54:
                prefs.edit().putString("NEW_COURSE_FILTER", folderFilterTwo).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;

            case 56:
                prefs.edit().putString("NEW_COURSE_FILTER", folderFilterThree).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;

            case 57:
                prefs.edit().putString("NEW_COURSE_FILTER", folderFilterFour).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;

            case 58:
                startActivity(new Intent(getContext(), FolderLevelCoursesActivity.class));
                break;

            case 59:
                prefs.edit().putString("NEW_COURSE_FILTER", folderFilterFive).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
        }

    }

    /**
     * Fills whichever adapter isNewUi selects. That adapter must already exist, which
     * onViewCreated ensures before it shows any cached courses. An empty or null list hides the
     * course section.
     */
    @Override
    public void showFeaturedCourses(final List<? extends CourseModel> courses) {
        if (!StringUtils.isNullOrEmpty(courses)) {
            binding.courseLayout.setVisibility(View.VISIBLE);
            if (isNewUi) {
                newUICourseAdapter.setItems(courses);
            } else {
                courseAdapter.setItems(courses);
            }
        } else {
            binding.courseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The chosen recording is stored in the shared video view model for the code that acts on it
     * next.
     */
    @Override
    public void selectRecordVideo(final AllRecordModel allRecordModel) {
        videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
    }

    /**
     * The user token from the base class is formatted with formatToken before it is sent with the
     * video lookup.
     */
    @Override
    public void loadVideoDetails(final VideoDetailsCallback callback, final String subscriptionId,
            final String videoId, final String videoTitle) {
        videoRecordViewModel.getVideoDetailsById(callback, subscriptionId, videoId, videoTitle,
                StringUtils.formatToken(userToken));
    }

    /**
     * This fragment is passed along with the URL and callback, presumably as the lifecycle or
     * listener context for the request.
     */
    @Override
    public void fetchHlsLinks(final String videoUrl, final HlsCallback callback) {
        videoRecordViewModel.getHlsLinks(videoUrl, callback, this);
    }

    @Override
    public void incrementVideoViews(final String recordId, final int courseId) {
        videoRecordViewModel.updateVideoViews(this, recordId, courseId);
    }

    @Override
    public void onCourseClicked(final CourseModel course) {
    }

    /**
     * The type name is lower-cased with the default locale before it is shown, so "Sessions"
     * becomes "No sessions". The toast uses activity, so it needs onViewCreated to have run first.
     */
    public void showEmptyMessage(final String type) {
        Toast.makeText(activity,
                "No " + type.toLowerCase(Locale.getDefault()), Toast.LENGTH_SHORT).show();
    }
}
