/*
 * Shows the details of one paid course and lets the user buy it. onCreateView binds the views and
 * asks CourseViewModel for the selected course, which comes back through showCourseDetails. That
 * call fills the texts, the counts and the features, and starts the YouTube demo player or falls
 * back to a thumbnail. The buy button builds a payment bottom sheet whose clicks go to
 * CourseDetailActionListener and CouponClickListener. Coupon outcomes return through
 * showCouponResult, and showOtpDialog and dismissOtpAndFinish drive demo verification. Lifecycle
 * callbacks close the sheet and dialogs, and onResume resets the payment view model's discount
 * state.
 */
package app.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.learn.sweety.R;

import in.aabhasjindal.otptextview.OtpTextView;

import callbacks.CourseDetailView;
import callbacks.PaymentListener;
import html.HtmlTextLoader;
import logging.Logger;
import utils.AppConstants;

public class CourseDetailFragment5 extends BaseFragment implements CourseDetailView, PaymentListener {

    public CourseViewModel courseViewModel;
    public YouTubePlayerSupportFragmentX youTubePlayerFragment;
    public LinearLayout requestDemoLayout, videoLayout, pdfLayout, testLayout;
    /**
     * Holds this fragment so the lambdas can hand it to the view models as the CourseDetailView
     * callback.
     */
    public CourseDetailFragment5 self;
    public CourseActivity courseActivity;
    /**
     * Set by showCourseDetails; the OTP submit click reads its id, so it must arrive before that
     * click.
     */
    public TeacherPaidCourseModel teacherCourse;
    public RelativeLayout ytViewLayout;
    public TextView courseNameView, videoCountView, pdfCountView,
            testCountView, priceView, feature1View, feature2View, feature3View, feature4View, feature5View;
    public TextView descriptionView;
    public LinearLayout buyCourseButton;
    public BottomSheetDialog paymentSheet;
    public TextView applyCouponView, couponMessageView;
    public EditText couponEditText;
    public LinearLayout couponLayout, submitCouponLayout, couponMessageLayout;
    public ImageView couponIconView;
    public ProgressDialog progressDialog;
    public PaymentViewModel paymentViewModel;
    public ImageView thumbnailView;
    public ImageButton playVideoButton;
    /**
     * Keeps the player listener built in showCourseDetails, which builds a new one on each call.
     */
    public YouTubePlayer.OnInitializedListener playerListener;

    /**
     * Both dialogs are rebuilt each time they open, so these fields always point to the latest
     * one; onDestroy dismisses them.
     */
    public Dialog otpDialog, demoDialog;
    public TextView otpSubmitView, otpCancelView;
    public OtpTextView otpView;
    public EditText numberEditText;
    public Button submitRequestButton, cancelRequestButton;

    public boolean fromTeacherDetails;

    /**
     * The payment sheet and both dialogs are dismissed here so that none stays open after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissPaymentSheet();
        if (otpDialog != null) otpDialog.dismiss();
        if (demoDialog != null) demoDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissPaymentSheet();
    }

    /**
     * paymentViewModel is assigned in onCreateView, which runs before onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissPaymentSheet();
    }

    /**
     * The sheet exists only after the first buy click, hence the null check. The isShowing check
     * lets onPause, onStop and onDestroy all call this in turn without effect after the first
     * dismissal.
     */
    public void dismissPaymentSheet() {
        if (paymentSheet != null && paymentSheet.isShowing()) {
            paymentSheet.dismiss();
        }
    }

    // The flag is kept in the arguments too, which a fragment made again gets back.
    public CourseDetailFragment5(boolean fromTeacherDetails) {
        this.fromTeacherDetails = fromTeacherDetails;
        Bundle arguments = new Bundle();
        arguments.putBoolean("fromTeacherDetails", fromTeacherDetails);
        setArguments(arguments);
    }

    // Fragments are recreated through the public no-argument constructor; onCreateView then reads
    // the flag from the arguments.
    public CourseDetailFragment5() {
    }

    /**
     * Builds a new borderless, transparent-background dialog on each call.
     */
    @Override
    public void showOtpDialog() {
        otpDialog = new Dialog(getActivity());
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        otpDialog.setContentView(R.layout.dialog_otp_check);
        // Back and outside touches don't close it, so the cancel view is the only way out apart
        // from dismissOtpAndFinish.
        otpDialog.setCancelable(false);

        otpSubmitView = otpDialog.findViewById(R.id.otp_submit);
        otpView = otpDialog.findViewById(R.id.otp_view);
        otpCancelView = otpDialog.findViewById(R.id.cancel);
        TextView otpNumber = otpDialog.findViewById(R.id.txt_otp_number);
        otpNumber.setText(getResources().getString(R.string.otp_message));

        otpDialog.show();

        // The OTP is read when submit is clicked, not when the dialog opens, so it carries what
        // the user typed.
        otpSubmitView.setOnClickListener(v -> courseViewModel.requestDemoVerification(self, teacherCourse.getId(), otpView.getOTP()));

        otpCancelView.setOnClickListener(v -> otpDialog.dismiss());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_course_detail, container, false);
        youTubePlayerFragment = (YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(R.id.youtube_player_view);
        self = this;
        progressDialog = new ProgressDialog(getActivity());

        // courseActivity is assigned only when fromTeacherDetails is false. The OTP and demo
        // dialogs are built on the host activity.
        if (getArguments() != null) fromTeacherDetails = getArguments().getBoolean("fromTeacherDetails");
        if (!fromTeacherDetails) courseActivity = (CourseActivity) getActivity();
        else  {
            TeacherDetailsActivity activity = (TeacherDetailsActivity) getActivity();
        }

        // Both view models are scoped to this fragment, so they are kept across configuration
        // changes of the fragment.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        ytViewLayout = view.findViewById(R.id.yt_view);

        thumbnailView = view.findViewById(R.id.thumbnail);
        // Hidden until showCourseDetails finds no usable video id.
        thumbnailView.setVisibility(View.GONE);

        courseNameView = view.findViewById(R.id.name);
        videoCountView = view.findViewById(R.id.video);
        pdfCountView = view.findViewById(R.id.pdf);
        testCountView = view.findViewById(R.id.test);
        priceView = view.findViewById(R.id.price);
        // the price is written with its rupee sign, and only CourseDetailFragment requests EMI
        view.findViewById(R.id.rupee).setVisibility(View.GONE);
        view.findViewById(R.id.request_emi).setVisibility(View.GONE);
        feature1View = view.findViewById(R.id.feature_1);
        feature2View = view.findViewById(R.id.feature_2);
        feature3View = view.findViewById(R.id.feature_3);
        feature4View = view.findViewById(R.id.feature_4);
        feature5View = view.findViewById(R.id.feature_5);

        // Every feature line starts hidden; showCourseDetails reveals only those the course
        // actually has.
        feature1View.setVisibility(View.GONE);
        feature2View.setVisibility(View.GONE);
        feature3View.setVisibility(View.GONE);
        feature4View.setVisibility(View.GONE);
        feature5View.setVisibility(View.GONE);

        requestDemoLayout = view.findViewById(R.id.request_demo);
        // Each tap builds a fresh demo request dialog. showCourseDetails hides this layout, so the
        // tap is reachable only before the course details arrive.
        requestDemoLayout.setOnClickListener(v -> {
            demoDialog = new Dialog(getActivity());
            demoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            demoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            demoDialog.setContentView(R.layout.dialog_request_demo);

            numberEditText = demoDialog.findViewById(R.id.number);
            submitRequestButton = demoDialog.findViewById(R.id.submit_request);
            cancelRequestButton = demoDialog.findViewById(R.id.cancel_request);

            demoDialog.show();
            // Cancel goes to CouponClickListener kind 1 and submit to CourseDetailActionListener
            // kind 2, each holding this fragment.
            cancelRequestButton.setOnClickListener(new CouponClickListener(this, 1));
            submitRequestButton.setOnClickListener(new CourseDetailActionListener(this, 2));
        });
        descriptionView = view.findViewById(R.id.description);

        buyCourseButton = view.findViewById(R.id.buy_course);
        videoLayout = view.findViewById(R.id.video_layout);
        pdfLayout = view.findViewById(R.id.pdf_layout);
        testLayout = view.findViewById(R.id.test_layout);

        // Called after every view that showCourseDetails touches is bound, so a callback that
        // arrives at once still finds them.
        courseViewModel.getSelectedTeacherCourse(self);

        SharedPreferences editorSharedPreferences = getContext().getSharedPreferences("login-check", Context.MODE_PRIVATE);

        editorSharedPreferences.edit();

        playVideoButton = view.findViewById(R.id.playVideo);

        // Each tap builds a new sheet and reassigns all the coupon view fields to it, so
        // showCouponResult always writes to the latest sheet.
        buyCourseButton.setOnClickListener(v -> {
            // The discount state is reset before the sheet is built, so applyCoupon visibility and
            // later coupon results start from a reset model.
            paymentViewModel.resetDiscountModel();
            paymentSheet = new BottomSheetDialog(getActivity());
            paymentSheet.setContentView(R.layout.dialog_payments);
            paymentSheet.setCanceledOnTouchOutside(true);

            applyCouponView = paymentSheet.findViewById(R.id.apply_coupon);
            couponLayout = paymentSheet.findViewById(R.id.coupon_layout);
            couponEditText = paymentSheet.findViewById(R.id.coupon_text);
            submitCouponLayout = paymentSheet.findViewById(R.id.submit_coupon);
            couponMessageLayout = paymentSheet.findViewById(R.id.coupon_message_layout);
            couponIconView = paymentSheet.findViewById(R.id.coupon_icon);
            couponMessageView = paymentSheet.findViewById(R.id.coupon_message);

            // The coupon entry is offered only when the payment view model reports discounts
            // enabled.
            if (paymentViewModel.isDiscountEnabled()) applyCouponView.setVisibility(View.VISIBLE);
            else applyCouponView.setVisibility(View.GONE);

            // Kind 0 handles the apply-coupon tap, CouponClickListener kind 0 the coupon submit,
            // and CourseDetailActionListener kind 1 the Razorpay option.
            applyCouponView.setOnClickListener(new CourseDetailActionListener(this, 0));

            submitCouponLayout.setOnClickListener(new CouponClickListener(this, 0));
            LinearLayout razorPayLayout = paymentSheet.findViewById(R.id.razorpay_layout);
            razorPayLayout.setOnClickListener(new CourseDetailActionListener(this, 1));

            if (!paymentSheet.isShowing()) {
                paymentSheet.show();
            }
        });

        return view;
    }

    /**
     * The model's demo video, the three counts and the price are read without null checks, so they
     * must be present, and the counts must be integer strings.
     */
    @Override
    public void showCourseDetails(TeacherPaidCourseModel model) {
        this.teacherCourse = model;

        String videoId = model.getCourseDemoVideo().substring(model.getCourseDemoVideo().lastIndexOf("=") + 1);
        if (videoId.length() == model.getCourseDemoVideo().length() || videoId.isEmpty())
            videoId = model.getCourseDemoVideo().substring(model.getCourseDemoVideo().lastIndexOf("/") + 1);

        // An empty id, for example from an empty demo video string, hides the player area and
        // loads the course thumbnail with Glide.
        if (videoId == null || videoId.isEmpty()) {
            ytViewLayout.setVisibility(View.GONE);
            thumbnailView.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(model.getCourseThumbnail()).into(thumbnailView);
        }

        final String myVideoId = videoId;

        // Assigned to both the local and the field; the anonymous class captures myVideoId. A
        // failed initialization leaves the player area as it is.
        final YouTubePlayer.OnInitializedListener listener = playerListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            }

            @Override
            public void onInitializationSuccess(final YouTubePlayer.Provider provider,
                                                final YouTubePlayer player, boolean wasRestored) {

                YouTubePlayer x = player;
                // The video is cued and then played at once. The play button is wired only now, so
                // taps before initialization succeeds do nothing from this code.
                x.cueVideo(myVideoId);
                x.play();
                playVideoButton.setOnClickListener(new PlayerClickListener(x, 2));

                // The state listener receives this anonymous listener, not the fragment.
                x.setPlayerStateChangeListener(new PlayerStateListener(this));

            }
        };
        String apiKey = AppConstants.API_KEY;
        String apiKeyCopy = AppConstants.API_KEY;
        // The player fragment is initialized on each showCourseDetails call, even when the id is
        // empty.
        youTubePlayerFragment.initialize(apiKey, listener);

        Logger.debug("Hi  " + model.getCourseDemoVideo());
        courseNameView.setText(model.getCourseName());
        HtmlTextLoader.load(model.getCourseDescription(), descriptionView, null);
        videoCountView.setText(String.format("%s Videos", model.getVideoCount()));
        pdfCountView.setText(String.format("%s Course PDF", model.getPdfCount()));
        testCountView.setText(String.format("%s Tests", model.getTestCount()));
        // The currency string from resources comes first, so a price of 499 shows as that string,
        // a space, then 499.
        priceView.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), model.getPrice()));

        // A feature whose value is null or empty keeps the hidden state set in onCreateView.
        if (model.getCourseFeature1() != null && !model.getCourseFeature1().isEmpty()) {
            feature1View.setVisibility(View.VISIBLE);
            feature1View.setText(model.getCourseFeature1());
        }

        if (model.getCourseFeature2() != null && !model.getCourseFeature2().isEmpty()) {
            feature2View.setVisibility(View.VISIBLE);
            feature2View.setText(model.getCourseFeature2());
        }

        if (model.getCourseFeature3() != null && !model.getCourseFeature3().isEmpty()) {
            feature3View.setVisibility(View.VISIBLE);
            feature3View.setText(model.getCourseFeature3());
        }

        if (model.getCourseFeature4() != null && !model.getCourseFeature4().isEmpty()) {
            feature4View.setVisibility(View.VISIBLE);
            feature4View.setText(model.getCourseFeature4());
        }

        if (model.getCourseFeature5() != null && !model.getCourseFeature5().isEmpty()) {
            feature5View.setVisibility(View.VISIBLE);
            feature5View.setText(model.getCourseFeature5());
        }

        // A count of "0" hides its row and any positive count shows it; a non-numeric count throws
        // NumberFormatException.
        if (Integer.parseInt(model.getPdfCount()) > 0) pdfLayout.setVisibility(View.VISIBLE);
        else pdfLayout.setVisibility(View.GONE);

        if (Integer.parseInt(model.getVideoCount()) > 0) videoLayout.setVisibility(View.VISIBLE);
        else videoLayout.setVisibility(View.GONE);

        if (Integer.parseInt(model.getTestCount()) > 0) testLayout.setVisibility(View.VISIBLE);
        else testLayout.setVisibility(View.GONE);

        // Hidden only once the course details have been shown.
        requestDemoLayout.setVisibility(View.GONE);
    }

    /**
     * The progress dialog is closed first. The coupon views belong to the payment sheet, so a
     * sheet must have been built by the buy button.
     */
    @Override
    public void showCouponResult(DiscountModel discountModel) {
        dismissProgress();
        // A null model means the coupon was rejected: the input row is replaced by a red clear
        // icon and the invalid-coupon text.
        if (discountModel == null) {
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIconView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_clear_red));
            couponMessageView.setTextColor(getActivity().getResources().getColor(R.color.red_900));
            couponMessageView.setText(getActivity().getResources().getString(R.string.invalid_coupon));
        } else {
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIconView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_green));
            couponMessageView.setTextColor(getActivity().getResources().getColor(R.color.success));
            String message = String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully),
                    discountModel.getCouponMessage());
            couponMessageView.setText(message);
        }
    }

    /**
     * Expects otpDialog from showOtpDialog; it is dismissed before the host activity is finished.
     */
    @Override
    public void dismissOtpAndFinish() {
        otpDialog.dismiss();
        getActivity().finish();
    }

    /**
     * The message and the non-cancelable flag are set after show and still apply to the open
     * dialog.
     */
    @Override
    public void showProgress() {
        progressDialog.show();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    /**
     * Safe to call when nothing is showing, as showCouponResult does on every result.
     */
    @Override
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }
}
