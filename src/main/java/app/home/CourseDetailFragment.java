/*
 * Shows one course's detail screen and runs its purchase flow. onCreateView builds the view
 * binding by hand. onViewCreated then creates the view models, dialogs, billing helper and
 * preferences and asks the course view model for the selected course, which arrives in bindCourse.
 * bindCourse fills in the name, description, prices, features and demo video (YouTube or
 * ExoPlayer), starts the faculty and featured-discount requests, and stores the course in a field
 * that most other methods read. The buy path (checkPurchaseFlow, onCourseLoaded or onExplore) goes
 * through an optional pricing-plan sheet to showPricePlanOptions. That method saves the chosen
 * plan id in shared preferences and then opens an up-sell, study-material or book sheet, or goes
 * straight to startPayment, which reads the saved plan id back when it builds the payment model.
 */
package app.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FacultyViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.gson.Gson;
import com.learn.sweety.R;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.List;

import adapter.DiscountAdapter;
import adapter.FacultyAdapter;
import adapter.PopupClickListener;
import adapter.PricingPlanAdapter;
import adapter.UpSellAdapter;
import bindings.RequestDemoBinding;
import listener.CourseDataCallback;
import listener.CourseExploreCallback;
import listener.DiscountSelectCallback;
import listener.PaymentListener;
import listener.ViewCallback;
import helper.RecyclerViewHelper;
import databinding.CourseDetailBinding;
import databinding.OtpDialogBinding;
import databinding.PaymentBinding;
import databinding.SectionBinding;
import databinding.StudyMaterialBinding;
import databinding.UpSellBinding;
import config.AppConfig;
import helper.DialogPaymentHandler;
import helper.PaymentHandler;
import helper.PlayBillingHelper;
import html.HtmlTextLoader;
import logging.Logger;
import ui.BaseActivity;
import ui.BookDialogClickListener;
import utils.AppUtils;
import androidx.viewbinding.ViewBindings;

/**
 * Implements the course, payment, pricing-plan, up-sell, discount and explore callbacks itself, so
 * adapters, handlers and view models are given "this" and report back into the methods below.
 */
public class CourseDetailFragment extends BaseFragment implements CourseDataCallback, PaymentListener, PricingPlanAdapter.PricingPlanListener, ViewCallback, UpSellAdapter.UpSellListener, DiscountSelectCallback, CourseExploreCallback {
    /**
     * Assigned in onCreateView before the root view is returned; every binding access elsewhere
     * depends on that having happened.
     */
    public CourseDetailBinding binding;
    /**
     * Set only by bindCourse; most purchase and lifecycle methods dereference it, so they need a
     * course to have been bound first.
     */
    public CourseModel course;
    public FacultyAdapter facultyAdapter;
    /**
     * Created in onViewCreated; showProgress calls show on it without a null check, so it must
     * exist before any progress callback.
     */
    public ProgressDialog progressDialog;
    /**
     * Replaced with a new sheet each time showPricePlanSheet runs; onPricingPlanSelected dismisses
     * whichever one is current.
     */
    public BottomSheetDialog pricePlanDialog;
    public Dialog requestDemoDialog;
    /**
     * Created in onViewCreated and closed by dismissDemoDialog on pause, stop and destroy.
     */
    public BottomSheetDialog demoDialog;
    public CourseViewModel courseViewModel;
    /**
     * Holds the up-sell sheet opened by showPricePlanOptions when the course has up-sells.
     */
    public BottomSheetDialog upSellDialog;
    public Dialog otpDialog;
    /**
     * Carries purchase choices between steps under the keys COURSE_SELECTED_PRICE_PLAN_ID,
     * COURSE_SELECTED_PRICE_PLAN_MODEL and SELECTED_DISCOUNT_MODEL; assigned in onViewCreated, so
     * every method that writes to it runs after that.
     */
    public SharedPreferences sharedPreferences;
    public FacultyViewModel facultyViewModel;
    /**
     * Set to 1 when the course's study material is compulsory, and otherwise left as it was;
     * passed unchanged into each DialogPaymentModel.
     */
    public int selectedPaymentType = 0;
    /**
     * Set to 1 when the book is compulsory; passed into DialogPaymentModel and into the book-order
     * arguments.
     */
    public int isBookSelected = 0;
    public PaymentViewModel paymentViewModel;
    /**
     * Inflated anew by every startPayment call, so showProgress and
     * onDiscountSelected(DiscountModel) act on the most recently opened payment sheet and need one
     * to have been opened.
     */
    public PaymentBinding paymentBinding;
    public ImageView fullscreenIcon;
    /**
     * Non-null only between initializePlayer and the release in onPause or onDestroy; both of
     * those null it so the next initializePlayer starts from a clean state.
     */
    public ExoPlayer exoPlayer;
    /**
     * Built in bindCourse for a YouTube demo and kept so onResume can initialize the player again
     * with the same video id.
     */
    public YouTubePlayer.OnInitializedListener youTubeInitListener;
    public YouTubePlayerSupportFragmentX youTubePlayerFragment;
    public RequestDemoBinding requestDemoBinding;
    public UpSellBinding upSellBinding;
    /**
     * Self reference set in onViewCreated and handed to courseViewModel.getSelectedCourse as the
     * callback.
     */
    public CourseDetailFragment fragment;
    public boolean showFaculty;
    public String buyButtonText;
    public boolean showDate;
    public boolean showPhysicalBook;
    public boolean hideThumbnail;
    public FragmentActivity activity;
    public PlayBillingHelper paymentHelper;
    public OtpDialogBinding otpBinding;
    public boolean initialized = false;
    public boolean showDemoPdf;
    /**
     * Maps up-sell id to its discount price string; replaced by an empty map each time the up-sell
     * sheet opens, and passed as is into the payment model.
     */
    public ArrayMap<String, String> selectedUpSells;

    /**
     * Reads the configuration once, when the fragment is constructed. Each "1"-valued course flag
     * is true only when a configuration is loaded and the value is exactly "1"; with no
     * configuration the faculty, thumbnail-hiding and demo-PDF flags are all false.
     */
    public CourseDetailFragment() {
        AppConfig config = AppConfig.INSTANCE;
        showFaculty = config.hasConfiguration()
                ? "1".equals(config.getConfiguration().getCourse().getENABLE_FACULTY_IN_COURSE_DETAIL()) : false;
        buyButtonText = AppConfig.getBuyButtonText();
        showDate = AppConfig.isCourseDatesEnabled();
        showPhysicalBook = AppConfig.isPhysicalBookEnabled();
        hideThumbnail = config.hasConfiguration()
                ? "1".equals(config.getConfiguration().getCourse().getDISABLE_THUMBNAIL_IN_DETAILS()) : false;
        showDemoPdf = config.hasConfiguration()
                ? "1".equals(config.getConfiguration().getCourse().getCOURSE_DEMO_PDF_ENABLED()) : false;
    }

    /**
     * Guarded so it can be called whether or not the dialog was ever shown.
     */
    @Override
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A non-empty list shows the offers row as a horizontal list with this fragment as the
     * adapter's callback; null or empty hides the row. bindCourse hides it up front, so it stays
     * hidden until this result arrives.
     */
    @Override
    public void showFeaturedDiscounts(List<FeaturedDiscountDataModel> featuredDiscounts) {
        if (!AppUtils.isListEmpty(featuredDiscounts)) {
            binding.offers.setVisibility(View.VISIBLE);
            DiscountAdapter featuredDiscountAdapter = new DiscountAdapter(this, featuredDiscounts);
            RecyclerViewHelper.applyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false, binding.offers);
            binding.offers.setAdapter(featuredDiscountAdapter);
        } else {
            binding.offers.setVisibility(View.GONE);
        }
    }


    /**
     * Chooses one of three paths in order. With payment disabled, it stores the course in the view
     * model and opens MyCourseActivity with the course id, test series id and paid flag. With
     * external payment, it hands off and returns. Otherwise it shows the plan sheet, or goes
     * straight to the options with plan id "-1" when the course has no pricing plans.
     */
    @Override
    public void onCourseLoaded(CourseModel course) {
        if (!AppConfig.isPaymentEnabled()) {
            courseViewModel.setSelectedCourse(course);
            Intent i = new Intent(context, MyCourseActivity.class);
            i.putExtra("courseid", course.getId());
            i.putExtra("testid", course.getTest_series_id());
            i.putExtra("isPurchased", course.getIsPaid());
            startActivity(i);
            return;
        }

        if (AppConfig.isExternalPaymentEnabled()) {
            openExternalPurchase(course);
            return;
        }

        if (AppUtils.isListEmpty(course.getPricingPlans())) {
            showPricePlanOptions("-1");
        } else {
            showPricePlanSheet();
        }
    }

    /**
     * i tracks the id looked up last, so a missing view is named in the exception.
     */
    public void showRequestDemoDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_request_demo, null, false);
        int i = R.id.cancel_request;
        Button cancelRequest = (Button) ViewBindings.findChildViewById(view, i);
        if (cancelRequest != null) {
            i = R.id.number;
            EditText number = (EditText) ViewBindings.findChildViewById(view, i);
            if (number != null) {
                i = R.id.submit_request;
                Button submitRequest = (Button) ViewBindings.findChildViewById(view, i);
                if (submitRequest != null) {
                    // The binding is built only after all three views are found; any missing one
                    // skips to the throw below with i still naming it.
                    requestDemoBinding = new RequestDemoBinding(
                            (LinearLayout) view,
                            cancelRequest,
                            number,
                            submitRequest);
                    // Uses the activity field set in onViewCreated, so this dialog can only be
                    // shown after the view is created.
                    requestDemoDialog = new Dialog(activity);
                    requestDemoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // A transparent window background keeps the dialog's default frame from
                    // drawing behind the inflated layout.
                    requestDemoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    requestDemoDialog.setContentView(requestDemoBinding.getRoot());
                    requestDemoDialog.show();
                    ((Button) requestDemoBinding.cancelRequest).setOnClickListener(new UpsellClickListener(this, 4));
                    ((Button) requestDemoBinding.submitRequest).setOnClickListener(new ActionClickListener(this, 4));
                    return;
                }
            }
        }

        // i holds the id whose lookup failed, so the exception message names the missing view.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    /**
     * Entry point once a plan is known; "-1" marks a course without pricing plans. The id is saved
     * first because startPayment and the direct book payment read it back from preferences. The
     * branches run in this order: up-sells, then study material, then book, then direct payment.
     * For example, a course with no up-sells and a study material marked compulsory "1" sets
     * selectedPaymentType to 1 and opens payment without showing any sheet.
     */
    public void showPricePlanOptions(String pricePlanId) {
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", pricePlanId).apply();
        CourseModel course = this.course;

        if (!AppUtils.isListEmpty(course.getUpSellModelList())) {
            upSellBinding = UpSellBinding.inflate(getLayoutInflater());
            // The adapter starts from an empty selection and reports toggles to onUpSellToggled.
            UpSellAdapter upSellAdapter = new UpSellAdapter(this, course, new ArrayMap<>());
            upSellDialog = new BottomSheetDialog(context, R.style.SheetDialog);
            upSellDialog.setContentView(upSellBinding.getRoot());
            upSellDialog.setCanceledOnTouchOutside(true);
            // A fresh map each time the sheet opens, so choices from an earlier opening do not
            // carry into this payment.
            this.selectedUpSells = new ArrayMap<>();

            RecyclerView upSellRecycler = (RecyclerView) upSellBinding.upSellRecycler;
            upSellRecycler.setLayoutManager(new LinearLayoutManager(context));
            upSellRecycler.setAdapter(upSellAdapter);
            // Items reach the adapter through its differ, which compares the new list with the old
            // one.
            upSellAdapter.differ.submitList(course.getUpSellModelList());

            TextView totalPrice = (TextView) upSellBinding.totalPriceText;
            String totalPriceLabel = "Total Price : ";

            // The first total is the bare course price; onUpSellToggled rewrites this text as
            // up-sells are added or removed.
            totalPrice.setText(totalPriceLabel + "₹ " + course.getPrice());
            ((Button) upSellBinding.proceedButton).setOnClickListener(new UpsellClickListener(this, 5));
            // The sheet was just created, so this guard only keeps it from being shown twice.
            if (!upSellDialog.isShowing()) {
                upSellDialog.show();
            }
        } else {
            // Study material takes precedence over a book when a course has both.
            if (AppUtils.hasStudyMaterial(course)) {
                // The null check comes before equals, and only the exact string "1" counts as
                // compulsory.
                if (course.getStudyMaterialCompulsory() != null && course.getStudyMaterialCompulsory().equals("1")) {
                    selectedPaymentType = 1;
                    startPayment();
                } else {
                    // Optional study material: the sheet shows the original price struck through
                    // beside the discount price, and lets the user skip it or add it before
                    // payment.
                    CourseModel course2 = this.course;
                    StudyMaterialBinding bottomSheetBinding = StudyMaterialBinding.inflate(getLayoutInflater());
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.SheetDialog);
                    bottomSheetDialog.setContentView((RelativeLayout) bottomSheetBinding.root);
                    bottomSheetDialog.setCanceledOnTouchOutside(true);
                    ((TextView) bottomSheetBinding.title).setText(course2.getStudyMaterial().getTitle());
                    ((TextView) bottomSheetBinding.price).setText(course2.getStudyMaterial().getPrice());
                    ((TextView) bottomSheetBinding.price).setPaintFlags(((TextView) bottomSheetBinding.price).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ((TextView) bottomSheetBinding.discountPrice).setText(course2.getStudyMaterial().getDiscountPrice());
                    // Both the placeholder and the error image are the same drawable, so a failed
                    // load looks the same as one still loading.
                    Glide.with(this).load(course2.getStudyMaterial().getImage())
                            .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                            .error(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                            .into((ImageView) bottomSheetBinding.image);
                    ((Button) bottomSheetBinding.skipButton).setOnClickListener(new DialogClickListener(this, bottomSheetDialog, 0));
                    ((Button) bottomSheetBinding.addButton).setOnClickListener(new PopupClickListener(this, bottomSheetDialog, 6));
                    if (!bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.show();
                    }
                }
            } else if (AppUtils.hasBook(course)) {
                // A compulsory book sets isBookSelected before either branch, so both payment
                // routes carry it.
                if (course.getBookCompulsory() != null && course.getBookCompulsory().equals("1")) {
                    isBookSelected = 1;
                    if (AppConfig.isDirectBookPaymentEnabled()) {
                        // Built like the model in startPayment, but the amount comes from
                        // AppUtils.getCourseAmount and not from the raw price string.
                        DialogPaymentModel dialogPaymentModel = new DialogPaymentModel(course.getId(), PurchaseType.Course, course.getCourseName(), course.getCourseThumbnail(), AppUtils.getCourseAmount(course), course.getPriceWithoutGst(), course.getMrp(), course.getPriceKicker(), selectedPaymentType, isBookSelected, course.getTest_series_id(), selectedUpSells, "", null, false, null, null, sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""));
                        DialogPaymentHandler dialogPaymentHandler = new DialogPaymentHandler(requireContext());
                        dialogPaymentHandler.show(dialogPaymentModel);
                    } else {
                        openBookOrderFragment();
                    }
                } else {
                    // Optional book: reuses the study-material layout with only one price, so the
                    // discount price and its icon are hidden.
                    CourseModel course3 = this.course;
                    StudyMaterialBinding bottomSheetBinding = StudyMaterialBinding.inflate(getLayoutInflater());
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.SheetDialog);
                    bottomSheetDialog.setContentView((RelativeLayout) bottomSheetBinding.root);
                    bottomSheetDialog.setCanceledOnTouchOutside(true);
                    ((TextView) bottomSheetBinding.title).setText(course3.getBookModel().getTitle());
                    ((TextView) bottomSheetBinding.price).setText(course3.getBookModel().getPrice());
                    ((TextView) bottomSheetBinding.discountPrice).setVisibility(View.GONE);
                    ((ImageView) bottomSheetBinding.discountIcon).setVisibility(View.GONE);
                    Glide.with(this).load(course3.getBookModel().getImage())
                            .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                            .error(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                            .into((ImageView) bottomSheetBinding.image);
                    ((Button) bottomSheetBinding.skipButton).setOnClickListener(new DialogClickListener(this, bottomSheetDialog, 1));
                    ((Button) bottomSheetBinding.addButton).setOnClickListener(new BookDialogClickListener(this, bottomSheetDialog, course3, 26));
                    if (!bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.show();
                    }
                }

            } else {
                // No up-sells, study material or book, so payment opens directly.
                startPayment();
            }
        }
    }

    /**
     * Null or empty hides the faculty block; otherwise the adapter's items are replaced with the
     * new list.
     */
    @Override
    public void showFaculties(List<FacultyDataModel> facultyDataList) {
        if (AppUtils.isListEmpty(facultyDataList)) {
            binding.facultyLayout.setVisibility(View.GONE);
        } else {
            binding.facultyLayout.setVisibility(View.VISIBLE);
            facultyAdapter.setItems(facultyDataList);
        }
    }

    /**
     * Same choice as the end of onCourseLoaded: the plan sheet when plans exist, else options with
     * "-1".
     */
    @Override
    public void onExplore() {
        if (AppUtils.isListEmpty(course.getPricingPlans())) {
            showPricePlanOptions("-1");
        } else {
            showPricePlanSheet();
        }
    }

    /**
     * Packs the course and purchase choices into arguments for BookOrderFragment and opens it in
     * whichever host activity type this is. The id is parsed with Integer.parseInt, so a course id
     * that is not a plain integer throws NumberFormatException here.
     */
    public void openBookOrderFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", Integer.parseInt(course.getId()));
        bundle.putInt("itemType", 1);
        bundle.putInt("isBookSelected", isBookSelected);
        bundle.putString("courseName", course.getCourseName());
        // The amount comes from AppUtils.getCourseAmount, the same value the direct book payment
        // uses.
        bundle.putString("amount", AppUtils.getCourseAmount(course));
        // Pass the CourseModel object using arguments
        bundle.putSerializable("courseModel", course);

        // Determine the activity from which this method is called
        FragmentActivity currentActivity = this.activity;

        // The host's class name goes into the arguments under "activity"; a host matching none of
        // the four types gets no such key, and the fragment is then not opened at all.
        if (currentActivity instanceof CourseActivity) {
            bundle.putString("activity", "CourseActivity");
        } else if (currentActivity instanceof ExampurStyleCourseActivity) {
            bundle.putString("activity", "ExampurStyleCourseActivity");
        } else if (currentActivity instanceof CourseDetailActivity) {
            bundle.putString("activity", "CourseDetailActivity");
        } else if (currentActivity instanceof CategorizedCourseActivity) {
            bundle.putString("activity", "CategorizedCourseActivity");
        }

        // Create and navigate to the BookOrderFragment
        Fragment fragment = new BookOrderFragment();
        fragment.setArguments(bundle);

        // Pass the bundle based on the activity type
        if (currentActivity instanceof CourseActivity) {
            ((CourseActivity) currentActivity).openFragment(fragment);
        } else if (currentActivity instanceof ExampurStyleCourseActivity) {
            ((ExampurStyleCourseActivity) currentActivity).openFragment(fragment);
        } else if (currentActivity instanceof CourseDetailActivity) {
            // If in CourseDetailActivity, load the fragment
            CourseDetailActivity activity = (CourseDetailActivity) currentActivity;
            // Lets the detail activity prepare its layout before the fragment goes into its
            // container.
            activity.prepareForFragment();

            FragmentManager fragmentManager = activity.fragmentManager;
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // add rather than replace keeps this detail fragment underneath, and the back-stack
            // entry lets Back return to it.
            fragmentTransaction.add(R.id.fragment_container, fragment, "BOOK_ORDER_DETAIL");
            fragmentTransaction.addToBackStack("BOOK_ORDER_DETAIL");
            fragmentTransaction.commit();
        } else if (currentActivity instanceof CategorizedCourseActivity) {
            ((CategorizedCourseActivity) currentActivity).openFragment(fragment);
        }
    }

    /**
     * Applies a discount picked inside the payment sheet to that sheet's binding, so startPayment
     * must have run before this.
     */
    @Override
    public void onDiscountSelected(DiscountModel discount) {
        dismissProgress();
        this.applyDiscount(paymentBinding, discount);
    }


    /**
     * Builds the payment model from the course and the choices stored in fields and preferences,
     * then opens the payment sheet. An "EMI - " prefix is stripped from the price, so "EMI - 2999"
     * becomes "2999". The plan id falls back to "" when none was saved.
     */
    public void startPayment() {
        DialogPaymentModel dialogPaymentModel = new DialogPaymentModel(
                course.getId(),
                PurchaseType.Course,
                course.getCourseName(),
                course.getCourseThumbnail(),
                course.getPrice().replace("EMI - ", ""),
                course.getPriceWithoutGst(),
                course.getMrp(),
                course.getPriceKicker(),
                selectedPaymentType,
                isBookSelected,
                course.getTest_series_id(),
                selectedUpSells,
                "",
                null,
                false,
                null,
                null,
                sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "")
        );

        // Stored in the field so later progress and discount callbacks reach this sheet.
        paymentBinding = PaymentBinding.inflate(getLayoutInflater());
        // Uses the billing helper created in onViewCreated; this fragment is passed as both
        // payment listener and discount callback.
        PaymentHandler paymentSheet = new PaymentHandler(context, paymentHelper);
        paymentSheet.showPaymentSheet(
                paymentBinding,
                dialogPaymentModel,
                paymentLauncher,
                this,
                this,
                null
        );
    }

    /**
     * Creates a new sheet on each call; a plan tap comes back through onPricingPlanSelected, which
     * closes this sheet.
     */
    public void showPricePlanSheet() {
        PricingPlanAdapter pricePlanAdapter = new PricingPlanAdapter(course, this);
        pricePlanDialog = new BottomSheetDialog(
                getActivity(),
                R.style.SheetDialog);
        SectionBinding<RecyclerView> pricingPlansBinding = SectionBinding.inflatePricingPlans(getLayoutInflater());
        pricePlanDialog.setContentView(pricingPlansBinding.getRoot());
        // A vertical list of the course's pricing plans.
        pricingPlansBinding.content.setLayoutManager(new LinearLayoutManager(getActivity()));
        pricingPlansBinding.content.setAdapter(pricePlanAdapter);
        if (!pricePlanDialog.isShowing()) {
            pricePlanDialog.show();
        }
    }

    /**
     * Closes the plan sheet, saves the whole plan as JSON under COURSE_SELECTED_PRICE_PLAN_MODEL,
     * then continues with that plan's id.
     */
    @Override
    public void onPricingPlanSelected(CourseModel model, CoursePricingPlansModel plan) {
        if (pricePlanDialog != null && pricePlanDialog.isShowing()) {
            pricePlanDialog.dismiss();
        }
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", (new Gson()).toJson(plan)).apply();
        showPricePlanOptions(plan.getId());
    }

    /**
     * Fills the screen from the model and starts the faculty and featured-discount requests.
     * Callers must pass a model with a non-null isPaid, because equals is called on it directly.
     */
    @Override
    public void bindCourse(CourseModel model) {
        this.course = model;
        // Only a course the user has not bought ("0") is reported through postDemoLeads.
        if (model.getIsPaid().equals("0")) {
            apiService.postDemoLeads(model.getId(), "1", "1");
        }
        // Faculties are requested only when enabled; the result arrives in showFaculties because
        // this fragment is passed as the callback.
        if (showFaculty) {
            facultyViewModel.getFaculties(model.getId(), false, this, false);
        }

        // With no demo video, both player areas are hidden and the thumbnail frame is shown;
        // hideThumbnail swaps the course image for the app logo.
        if (AppUtils.isStringEmpty(model.getCourseDemoVideo())) {
            binding.webViewlayout.setVisibility(View.GONE);
            binding.playerLayout.setVisibility(View.GONE);
            binding.imageOutline.setVisibility(View.VISIBLE);
            if (hideThumbnail) {
                (Glide.with(binding.rootView.getContext()))
                        .load(R.drawable.app_logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.thumbnail);
            } else {
                (Glide.with(binding.rootView.getContext()))
                        .load(model.getCourseThumbnail())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.thumbnail);
            }
        } else {
            // A YouTube demo uses the web-view area holding the YouTube fragment; any other URL
            // uses ExoPlayer.
            if (isYouTubeUrl(model.getCourseDemoVideo())) {
                binding.playerLayout.setVisibility(View.GONE);
                binding.webViewlayout.setVisibility(View.VISIBLE);

                String videoId = model.getCourseDemoVideo().substring(
                        model.getCourseDemoVideo().lastIndexOf("=") + 1);
                if (videoId.length() == model.getCourseDemoVideo().length() || videoId.isEmpty()) {
                    videoId = model.getCourseDemoVideo().substring(
                            model.getCourseDemoVideo().lastIndexOf("/") + 1);
                }
                // Copied into a final local so the anonymous listener can capture it.
                String demoVideoId = videoId;
                // On success the video is cued and started, the play button is wired to this
                // player, and a state listener is attached; a failed initialization is ignored.
                // The listener is kept in a field so onResume can reuse it.
                this.youTubeInitListener = new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                        YouTubePlayer internalPlayer = player;
                        internalPlayer.cueVideo(demoVideoId);
                        internalPlayer.play();
                        binding.playVideo.setOnClickListener(new PlayerClickListener(internalPlayer, 0));
                        internalPlayer.setPlayerStateChangeListener(new PlayerStateListener(this));
                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                    }
                };
                this.youTubePlayerFragment.initialize("", this.youTubeInitListener);
            } else {
                // Anything that is not a YouTube value is treated as a direct media URL for
                // ExoPlayer.
                binding.webViewlayout.setVisibility(View.GONE);
                binding.playerLayout.setVisibility(View.VISIBLE);
                initializePlayer(model.getCourseDemoVideo());
            }
        }

        // The demo-PDF entry appears only for an unbought course with a non-empty PDF and the
        // feature enabled.
        if ("0".equals(model.getIsPaid()) && !model.getCourseDemoPdf().isEmpty() && showDemoPdf) {
            binding.showDemoPdf.setVisibility(View.VISIBLE);
        } else {
            binding.showDemoPdf.setVisibility(View.GONE);
        }

        // The EMI entry is shown only when getShowEmiPay() is exactly 1.
        binding.courseInstallment.setVisibility(model.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
        binding.courseInstallment.setOnClickListener(new ModelClickListener(this, model, 0));

        // This runs after the demo-PDF check, so a bought course always ends with that entry
        // hidden and the view-course entry shown in place of price and buy.
        if ("1".equals(model.getIsPaid())) {
            binding.priceLayout.setVisibility(View.GONE);
            binding.buyCourse.setVisibility(View.GONE);
            binding.showDemoPdf.setVisibility(View.GONE);
            binding.viewCourse.setVisibility(View.VISIBLE);
            binding.viewCourse.setOnClickListener(new PopupClickListener(this, model, 5));
        } else {
            binding.priceLayout.setVisibility(View.VISIBLE);
            binding.buyCourse.setVisibility(View.VISIBLE);
            binding.viewCourse.setVisibility(View.GONE);
        }

        // Sets the course name as the title.
        binding.name.setText(model.getCourseName());

        // The loader gets both the text view and the web view and chooses which one renders the
        // description.
        HtmlTextLoader.load(model.getCourseDescription(), binding.description, binding.descriptionWebView);
        // The shown price passes through AppUtils.formatPrice together with the price without GST.
        binding.price.setText(String.format("%s", AppUtils.formatPrice(
                model.getPrice(), model.getPriceWithoutGst(), true)));
        // Integer.parseInt runs on both MRP and price only when both are plain integer strings;
        // any other price (an "EMI - " one) hides the discount row. The row appears only when both
        // are positive and MRP is higher, e.g. MRP "5000" and price "3999" show a struck-through
        // 5000 plus the discount text.
        if (model.getMrp() != null && model.getMrp().matches("\\d+") &&
                model.getPrice().matches("\\d+") &&
                Integer.parseInt(model.getMrp()) > Integer.parseInt(model.getPrice()) &&
                Integer.parseInt(model.getMrp()) > 0 &&
                Integer.parseInt(model.getPrice()) > 0 &&
                !model.getMrp().equals(model.getPrice())) {
            if (model.getPrice().equals("-3")) {
                binding.buyCourse.setVisibility(View.GONE);
            } else {
                binding.buyCourse.setVisibility(View.VISIBLE);
            }
            binding.mrp.setVisibility(View.VISIBLE);
            binding.rupeeMrp.setVisibility(View.VISIBLE);
            binding.discountRange.setVisibility(View.VISIBLE);
            // setText with BufferType.SPANNABLE is what makes the cast of getText() to Spannable
            // work; the strike then spans the whole MRP string.
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            binding.mrp.setText(model.getMrp(), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) binding.mrp.getText();
            spannable.setSpan(strikethroughSpan, 0, model.getMrp().length(), 33);
            // The discount text is worked out from the MRP and price strings.
            binding.discountRange.setText(AppUtils.getDiscountText(model.getMrp(), model.getPrice()));

        } else {
            // Without a valid discount, the MRP, its rupee sign and the discount text are all
            // hidden.
            binding.mrp.setVisibility(View.GONE);
            binding.rupeeMrp.setVisibility(View.GONE);
            binding.discountRange.setVisibility(View.GONE);
        }
        // This block runs last and sets buyCourse visibility in both branches, so its result
        // decides the final state over the MRP check above. A price of "-10" on a course whose
        // isPaid is "0" hides buyCourse and shows the free entry instead; a paid course (isPaid
        // "1") keeps it hidden behind its view-course entry.
        if ("-10".equals(model.getPrice()) && "0".equals(model.getIsPaid())) {
            binding.free.setVisibility(View.VISIBLE);
            binding.buyCourse.setVisibility(View.GONE);
        } else {
            binding.free.setVisibility(View.GONE);
            binding.buyCourse.setVisibility("1".equals(model.getIsPaid()) ? View.GONE : View.VISIBLE);
        }
        // Attached whether or not the free entry is visible.
        binding.free.setOnClickListener(new ModelClickListener(this, model, 1));

        // Features are set as given, including empty or null values.
        binding.feature1.setText(model.getCourseFeature1());
        binding.feature2.setText(model.getCourseFeature2());
        binding.feature3.setText(model.getCourseFeature3());
        binding.feature4.setText(model.getCourseFeature4());
        binding.feature5.setText(model.getCourseFeature5());

        // Selected state is what lets a TextView with marquee ellipsizing scroll, so each of the
        // five feature texts is marked selected.
        binding.feature1.setSelected(true);
        binding.feature2.setSelected(true);
        binding.feature3.setSelected(true);
        binding.feature4.setSelected(true);
        binding.feature5.setSelected(true);

        // Offers stay hidden until the featured-discount response reaches showFeaturedDiscounts.
        binding.requestDemo.setVisibility(View.GONE);
        binding.offers.setVisibility(View.GONE);
        // This fragment is the callback for the featured-discount request.
        apiService.getFeaturedDiscountsByCourseId(this, model.getId(), Boolean.FALSE);
    }

    // A demo video value of exactly 11 characters is treated as a YouTube video id
    public boolean isYouTubeUrl(String url) {
        // Any 11-character value takes the YouTube path, whether it is a URL or not, and so does a
        // youtube.com or youtu.be link. Another link goes to the ExoPlayer path. A null value
        // throws.
        return url.length() == 11 || url.contains("youtube.com/") || url.contains("youtu.be/");
    }

    /**
     * Swaps the payment sheet's content for its loading layout and shows a non-cancelable progress
     * dialog, so paymentBinding must come from an earlier startPayment.
     */
    @Override
    public void showProgress() {
        progressDialog.show();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        paymentBinding.loadingLayout.setVisibility(View.VISIBLE);
        paymentBinding.contentLayout.setVisibility(View.GONE);
    }

    /**
     * Inflates the layout with no parent and checks each required child in turn. i always holds
     * the id being checked, so the first missing view is named in the thrown exception. Some ids
     * are only checked for presence and not kept in the binding.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup,
                             Bundle bundle) {
        View view = getLayoutInflater().inflate(R.layout.fragment_course_detail, null, false);
        int i = R.id.bottom_layout;
        if ((ScrollView) ViewBindings.findChildViewById(view, i) != null) {
        i = R.id.buy_course;
        LinearLayout buyCourse = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (buyCourse != null) {
        i = R.id.buy_text;
        TextView buyText = (TextView) ViewBindings.findChildViewById(view, i);
        if (buyText != null) {
        i = R.id.course_installment;
        LinearLayout courseInstallment = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (courseInstallment != null) {
        i = R.id.demo_videos;
        if ((LinearLayout) ViewBindings.findChildViewById(view, i) != null) {
        i = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(view, i);
        if (description != null) {
        i = R.id.description_web_view;
        WebView descriptionWebView = (WebView) ViewBindings.findChildViewById(view, i);
        if (descriptionWebView != null) {
        i = R.id.discount_range;
        TextView discountRange = (TextView) ViewBindings.findChildViewById(view, i);
        if (discountRange != null) {
        i = R.id.end_time;
        TextView endTime = (TextView) ViewBindings.findChildViewById(view, i);
        if (endTime != null) {
        i = R.id.faculty_layout;
        LinearLayout facultyLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (facultyLayout != null) {
        i = R.id.faculty_recycler;
        RecyclerView facultyRecycler = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (facultyRecycler != null) {
        i = R.id.feature_1;
        TextView feature1 = (TextView) ViewBindings.findChildViewById(view, i);
        if (feature1 != null) {
        i = R.id.feature_2;
        TextView feature2 = (TextView) ViewBindings.findChildViewById(view, i);
        if (feature2 != null) {
        i = R.id.feature_3;
        TextView feature3 = (TextView) ViewBindings.findChildViewById(view, i);
        if (feature3 != null) {
        i = R.id.feature_4;
        TextView feature4 = (TextView) ViewBindings.findChildViewById(view, i);
        if (feature4 != null) {
        i = R.id.feature_5;
        TextView feature5 = (TextView) ViewBindings.findChildViewById(view, i);
        if (feature5 != null) {
        i = R.id.free;
        LinearLayout free = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (free != null) {
        i = R.id.image_outline;
        FrameLayout imageOutline = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (imageOutline != null) {
        i = R.id.mrp;
        TextView mrp = (TextView) ViewBindings.findChildViewById(view, i);
        if (mrp != null) {
        i = R.id.name;
        TextView name = (TextView) ViewBindings.findChildViewById(view, i);
        if (name != null) {
        i = R.id.offers;
        RecyclerView offers = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (offers != null) {
        i = R.id.pdf;
        if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
        i = R.id.pdf_layout;
        if ((LinearLayout) ViewBindings.findChildViewById(view, i) != null) {
        i = R.id.physical_book;
        LinearLayout physicalBook = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (physicalBook != null) {
        i = R.id.playVideo;
        ImageButton playVideo = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (playVideo != null) {
        i = R.id.player_layout;
        RelativeLayout playerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
        if (playerLayout != null) {
        i = R.id.player_view;
        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, i);
        if (playerView != null) {
        i = R.id.price;
        TextView price = (TextView) ViewBindings.findChildViewById(view, i);
        if (price != null) {
        i = R.id.price_ic;
        ImageView priceIc = (ImageView) ViewBindings.findChildViewById(view, i);
        if (priceIc != null) {
        i = R.id.price_layout;
        ConstraintLayout priceLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (priceLayout != null) {
        i = R.id.request_demo;
        LinearLayout requestDemo = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (requestDemo != null) {
        i = R.id.request_emi;
        LinearLayout requestEmi = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (requestEmi != null) {
        i = R.id.rupee;
        if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
        i = R.id.rupee_mrp;
        TextView rupeeMrp = (TextView) ViewBindings.findChildViewById(view, i);
        if (rupeeMrp != null) {
        i = R.id.showDemoPdf;
        LinearLayout showDemoPdfLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (showDemoPdfLayout != null) {
        i = R.id.start_end_layout;
        LinearLayout startEndLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (startEndLayout != null) {
        i = R.id.start_time;
        TextView startTime = (TextView) ViewBindings.findChildViewById(view, i);
        if (startTime != null) {
        i = R.id.test;
        if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
        i = R.id.test_layout;
        if ((LinearLayout) ViewBindings.findChildViewById(view, i) != null) {
        i = R.id.thumbnail;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, i);
        if (thumbnail != null) {
        i = R.id.video;
        if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
        i = R.id.video_layout;
        if ((LinearLayout) ViewBindings.findChildViewById(view, i) != null) {
        i = R.id.view_course;
        LinearLayout viewCourse = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (viewCourse != null) {
        i = R.id.web_viewlayout;
        RelativeLayout webViewLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
        if (webViewLayout != null) {
            // The layout's root must be a LinearLayout for this cast.
            LinearLayout root = (LinearLayout) view;
            binding = new CourseDetailBinding(root, buyCourse, buyText,
                    courseInstallment, description, descriptionWebView, discountRange, endTime,
                    facultyLayout, facultyRecycler, feature1, feature2, feature3,
                    feature4, feature5, free, imageOutline,
                    mrp, name, offers, physicalBook, playVideo,
                    playerLayout, playerView, price, priceIc,
                    priceLayout, requestDemo, requestEmi, rupeeMrp,
                    showDemoPdfLayout, startEndLayout, startTime, thumbnail,
                    viewCourse, webViewLayout);
            // The binding field is set before returning, which onViewCreated relies on.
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

        // Reached only when a lookup above returned null; i names that view.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Updates the selection and recomputes the total from scratch: the course price plus every
     * selected up-sell price. For example, with price "1000" and {a:"200"} selected, adding b at
     * "300" shows 1500, and removing a then shows 1300. Entries are keyed by id, so adding the
     * same id twice replaces its price and does not count it twice. Integer.parseInt means
     * non-integer prices throw.
     */
    @Override
    public void onUpSellToggled(CourseUpSellModel upSell, boolean isAdded, CourseModel course) {
        // Total for the removal path, built the same way as the add path above.
        int totalPrice2;
        String totalPriceLabel = "Total Price : ";
        if (isAdded) {
            selectedUpSells.put(upSell.getId(), upSell.getDiscountPrice());
            int totalPrice = Integer.parseInt(course.getPrice());
            for (String u : this.selectedUpSells.values()) {
                totalPrice += Integer.parseInt(u);
            }
            ((TextView) upSellBinding.totalPriceText).setText(totalPriceLabel + "₹ " + totalPrice);
            return;
        }

        selectedUpSells.remove(upSell.getId());
        totalPrice2 = Integer.parseInt(course.getPrice());
        for (String u : selectedUpSells.values()) {
            totalPrice2 += Integer.parseInt(u);
        }
        ((TextView) upSellBinding.totalPriceText).setText(totalPriceLabel + "₹ " + totalPrice2);
    }

    /**
     * Safe to call repeatedly; does nothing when the dialog is null or already closed.
     */
    public void dismissDemoDialog() {
        if (demoDialog != null && demoDialog.isShowing()) {
            demoDialog.dismiss();
        }
    }

    /**
     * Clears the CURRENT_INSTRUCTOR preference to "" and releases any ExoPlayer still held.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.getPrefs(getActivity()).edit().putString("CURRENT_INSTRUCTOR", "").apply();
        dismissDemoDialog();
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Releasing and nulling the player here means onResume always builds a new one rather than
     * resuming a released instance.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        dismissDemoDialog();
    }

    /**
     * Rebuilds the demo playback only for a bound course with a non-empty video; in that case
     * bindCourse has already run, so a YouTube demo has its listener set. The payment view model's
     * discount is reset on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.course != null && course.getCourseDemoVideo() != null && !this.course.getCourseDemoVideo().isEmpty()) {
            if (isYouTubeUrl(course.getCourseDemoVideo())) {
                youTubePlayerFragment.initialize("", youTubeInitListener);
            } else {
                initializePlayer(course.getCourseDemoVideo());
            }
        }
        paymentViewModel.resetDiscountModel();

    }

    /**
     * The YouTube fragment is torn down on stop; an ExoPlayer was already released in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (this.course != null && course.getCourseDemoVideo() != null &&
                !this.course.getCourseDemoVideo().isEmpty()) {
            if (isYouTubeUrl(course.getCourseDemoVideo())) {
                youTubePlayerFragment.onDestroy();
            }
        }
        dismissDemoDialog();
    }


    /**
     * Builds everything that later callbacks depend on, in order: the YouTube child fragment, the
     * dialogs, the activity field, the view models, the billing helper, the listeners and the
     * preferences. Then it requests the selected course. The lines after that request read course,
     * so a course must be bound by the time they run.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Found among child fragments by its container id in the inflated layout.
        youTubePlayerFragment = (YouTubePlayerSupportFragmentX) getChildFragmentManager()
                .findFragmentById(R.id.youtube_player_view);
        fragment = this;
        progressDialog = new ProgressDialog(getActivity());
        demoDialog = new BottomSheetDialog(getActivity());
        activity = this.getActivity();
        ((BaseActivity) activity).prepareForFragment();
        // All three view models are scoped to this fragment, not to the activity.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        facultyViewModel = new ViewModelProvider(this).get(FacultyViewModel.class);
        facultyAdapter = new FacultyAdapter();
        paymentHelper = new PlayBillingHelper((BaseActivity) requireActivity(), this);

        // The fullscreen icon is looked up inside the player view's own controller layout.
        fullscreenIcon = (ImageView) binding.playerView.findViewById(R.id.exo_fullscreen_icon);

        binding.facultyLayout.setVisibility(showFaculty ? View.VISIBLE : View.GONE);
        RecyclerViewHelper.applyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false, binding.facultyRecycler);
        binding.facultyRecycler.setAdapter(facultyAdapter);
        fullscreenIcon.setOnClickListener(new ActionClickListener(this, 0));
        // Preferences are available only from this point on, so any method that writes choices
        // needs onViewCreated to have run.
        sharedPreferences = AppUtils.getPrefs(getContext());
        // The course comes back through this fragment's callback, which sets the course field used
        // below.
        courseViewModel.getSelectedCourse(fragment);
        binding.requestDemo.setOnClickListener(new UpsellClickListener(this, 0));
        "0".equals(String.valueOf(course.getIsPaid()));
        // The buy label comes from the configuration read in the constructor.
        binding.buyText.setText(buyButtonText);
        binding.buyCourse.setEnabled(true);
        binding.buyCourse.setOnClickListener(new ActionClickListener(this, 1));

        binding.requestDemo.setOnClickListener(new UpsellClickListener(this, 1));
        binding.requestEmi.setOnClickListener(new ActionClickListener(this, 2));
        binding.showDemoPdf.setOnClickListener(new UpsellClickListener(this, 2));
        // The date row shows only when course dates are enabled; an empty date gives an empty
        // label and not a "Starts on" prefix.
        binding.startEndLayout.setVisibility(showDate ? View.VISIBLE : View.GONE);
        binding.startTime.setText(!AppUtils.isStringEmpty(course.getStartDate()) ? "Starts on " + AppUtils.formatDate(course.getStartDate()) : "");
        binding.endTime.setText(!AppUtils.isStringEmpty(course.getEndDate()) ? "Ends on " + AppUtils.formatDate(course.getEndDate()) : "");
        // Visibility of the physical-book entry follows the flag read in the constructor.
        binding.physicalBook.setVisibility(showPhysicalBook ? View.VISIBLE : View.GONE);

    }

    /**
     * Releases any earlier player first, so a second call, from bindCourse and then onResume, does
     * not leave the old one running. It then builds a player for a single progressive stream that
     * starts by itself once buffered.
     */
    public void initializePlayer(String streamUrl) {
        Logger.debug("initializePlayer : " + streamUrl);
        if (this.exoPlayer != null) {
            this.exoPlayer.release();
        }
        this.exoPlayer = new ExoPlayer.Builder(getContext()).build();
        binding.playerView.setPlayer(exoPlayer);
        Uri streamUri = Uri.parse(streamUrl);
        // "edu_player" is the user agent sent with the media requests.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), "edu_player");
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(streamUri));
        // Set before prepare so playback begins as soon as the source is ready.
        exoPlayer.setPlayWhenReady(true);
        binding.playerView.setUseController(true);
        // resetPosition false keeps the player's current position when the source is set.
        exoPlayer.setMediaSource(mediaSource, false);
        exoPlayer.prepare();
        // FIT scales the video to fit inside the view without cropping.
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    /**
     * Builds the OTP dialog binding with the same step-by-step lookup as onCreateView, throwing
     * with the missing id's name. The dialog cannot be cancelled by Back or an outside tap, so
     * only its own buttons close it.
     */
    @Override
    public void showOtpDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_otp_check, null, false);
        int i = R.id.cancel;
        TextView cancel = (TextView) ViewBindings.findChildViewById(view, i);
        if (cancel != null) {
            i = R.id.ll_block_date;
            LinearLayout validTill = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (validTill != null) {
                i = R.id.otp_submit;
                TextView otpSubmit = (TextView) ViewBindings.findChildViewById(view, i);
                if (otpSubmit != null) {
                    i = R.id.otp_view;
                    OtpTextView otpView = (OtpTextView) ViewBindings.findChildViewById(view, i);
                    if (otpView != null) {
                        i = R.id.timer;
                        TextView timer = (TextView) ViewBindings.findChildViewById(view, i);
                        if (timer != null) {
                            i = R.id.txt_otp_number;
                            TextView txtOtpNumber = (TextView) ViewBindings.findChildViewById(view, i);
                            if (txtOtpNumber != null) {
                                otpBinding = new OtpDialogBinding(
                                        (LinearLayout) view,
                                        cancel,
                                        validTill,
                                        otpSubmit,
                                        otpView,
                                        timer,
                                        txtOtpNumber
                                );
                                // Needs the activity field from onViewCreated.
                                otpDialog = new Dialog(activity);
                                otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                otpDialog.setContentView(otpBinding.getRoot());
                                otpDialog.setCancelable(false);
                                ((TextView) otpBinding.txtOtpNumber).setText(getResources().getString(R.string.otp_message));
                                otpDialog.show();
                                ((TextView) otpBinding.otpSubmit).setOnClickListener(new UpsellClickListener(this, 3));
                                ((TextView) otpBinding.cancel).setOnClickListener(new ActionClickListener(this, 3));
                                return;
                            }
                        }
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Checks run in a fixed order: purchases disabled shows a toast; a course marked "1" for the
     * mandatory-verification flag, with payment enabled, goes to verifyAadhar; external payment
     * hands off; otherwise the plan choice runs. For example, with all flags off and no pricing
     * plans, it calls showPricePlanOptions("-1").
     */
    public void checkPurchaseFlow() {
        if (AppConfig.isPurchaseDisabled()) {
            Toast.makeText(this.context, "This option isn't available", Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.isStringEmpty(course.getIsAadharMandatory()) && course.getIsAadharMandatory().equals("1") && AppConfig.isPaymentEnabled()) {
            verifyAadhar(course);
        } else if (AppConfig.isExternalPaymentEnabled()) {
            openExternalPurchase(course);
        } else if (AppUtils.isListEmpty(course.getPricingPlans())) {
            showPricePlanOptions("-1");
        } else {
            showPricePlanSheet();
        }
    }

    /**
     * Featured-discount overload: saves the chosen offer as JSON under SELECTED_DISCOUNT_MODEL,
     * then starts the normal purchase flow. The DiscountModel overload instead applies a discount
     * to an already open payment sheet.
     */
    @Override
    public void onDiscountSelected(FeaturedDiscountDataModel model) {
        sharedPreferences.edit().putString("SELECTED_DISCOUNT_MODEL", new Gson().toJson(model)).apply();
        checkPurchaseFlow();
    }

    /**
     * The null-context check skips the toast once the fragment has no context.
     */
    @Override
    public void showToast(String message) {
        if (this.context != null) {
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Behaves the same as showToast.
     */
    @Override
    public void showMessage(String message) {
        if (this.context != null) {
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * otpDialog is set only by showOtpDialog, so this needs that dialog to have been created
     * first.
     */
    @Override
    public void dismissOtpDialog() {
        this.otpDialog.dismiss();
    }
}
