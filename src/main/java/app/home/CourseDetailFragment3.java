/*
 * Shows one paid course's details: the demo video or a thumbnail, the feature rows, the content
 * counts and the price. It also drives a coupon result view and an OTP dialog. onCreateView binds
 * the views, gets a CourseViewModel and a PaymentViewModel scoped to this fragment, and requests
 * the selected course, passing this fragment as the callback. The CourseDetailView and
 * PaymentListener methods it implements, such as showCourseDetails, showCouponResult and
 * showOtpDialog, write into the fields bound there, so onCreateView must have run before they are
 * called. The teacher-mode flag decides which activity type the host is cast to, and pause, stop
 * and destroy each close the bottom sheet.
 */
package app.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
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
import logging.Logger;
import html.HtmlTextLoader;
import config.AppConfig;
import utils.ProgressHelper;

/**
 * callback holds this same instance; it is what the view model requests receive as their result
 * target.
 */
public class CourseDetailFragment3 extends BaseFragment implements CourseDetailView, PaymentListener {

    public TextView courseNameText;
    public TextView videoCountText;
    public TextView pdfCountText;
    public TextView testCountText;
    public TextView priceText;
    public TextView featureText1;
    public TextView featureText2;
    public TextView featureText3;
    public TextView featureText4;
    public TextView featureText5;
    public TextView descriptionText;
    public TextView introText;
    public TextView couponMessageText;
    public TextView otpSubmitText;
    public TextView otpCancelText;

    /**
     * Created in onCreateView; showProgress assumes it already exists, while dismissProgress
     * tolerates null.
     */
    public ProgressDialog progressDialog;
    /**
     * dismissBottomSheet checks this for null and for showing before it dismisses.
     */
    public BottomSheetDialog bottomSheet;
    /**
     * Replaced on each showOtpDialog call; dismissOtpAndFinish dismisses the latest one and
     * expects one to have been created.
     */
    public Dialog otpDialog;

    public ImageView thumbnailView;
    public ImageView couponStatusIcon;
    public ImageButton playVideoButton;

    public EditText couponInput;
    public EditText otpInput;

    public LinearLayout buyCourseLayout;
    public LinearLayout videoLayout;
    public LinearLayout pdfLayout;
    public LinearLayout testLayout;
    public LinearLayout couponApplyLayout;
    public LinearLayout couponResultLayout;
    public LinearLayout loadingLayout;
    public LinearLayout requestDemoLayout;

    public FrameLayout thumbnailFrame;

    public android.app.Dialog infoDialog;
    public Button primaryButton;
    public Button secondaryButton;

    /**
     * onCreateView overwrites this from the arguments whenever arguments are present.
     */
    public boolean isTeacherMode = false;

    public RelativeLayout webViewLayout;
    public PaymentViewModel paymentViewModel;
    /**
     * Looked up among the child fragments in onCreateView; showCourseDetails initializes it with
     * the configured key.
     */
    public YouTubePlayerSupportFragmentX youtubeFragment;
    public CourseViewModel courseViewModel;
    public YouTubePlayer.OnInitializedListener playerInitListener;

    /**
     * Set only when not in teacher mode.
     */
    public MainActivity mainActivity;
    public TeacherPaidCourseModel course;
    public CourseDetailFragment3 callback;

    public CourseDetailFragment3() {
    }

    // The mode is kept in the arguments too, which a fragment made again gets back.
    public CourseDetailFragment3(boolean teacherMode) {
        this.isTeacherMode = teacherMode;
        Bundle arguments = new Bundle();
        arguments.putBoolean("teacherMode", teacherMode);
        setArguments(arguments);
    }

    @Override
    public final void showProgress() {
        // The dialog is not cancelable, so it stays up until dismissProgress runs, either directly
        // or through showCouponResult.
        progressDialog.show();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    @Override
    public final void dismissProgress() {
        // Guards against a dialog that was never created or is already closed, so repeated calls
        // do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void showCourseDetails(TeacherPaidCourseModel course) {
        // The course is kept for the OTP submit handler, which sends its id.
        this.course = course;
        String videoId = "";

        if (course.getCourseDemoVideo() != null) {
            // Takes the text after the last '='. For a value ending in 'watch?v=abc' this gives
            // 'abc'. With no '=', lastIndexOf gives -1, so substring(0) returns the whole value.
            videoId = course.getCourseDemoVideo().substring(course.getCourseDemoVideo().lastIndexOf("=") + 1);
        }

        // Falls back to the text after the last '/' when the first step found no '=' (the id
        // equals the whole value) or found nothing after it. For example, 'share/abc' yields
        // 'abc'.
        if (course.getCourseDemoVideo() != null
                && (videoId.length() == course.getCourseDemoVideo().length() || videoId.isEmpty())) {
            videoId = course.getCourseDemoVideo().substring(course.getCourseDemoVideo().lastIndexOf("/") + 1);
        }

        // An empty id, from a missing demo video or one ending in '/', hides the player area and
        // shows the thumbnail instead.
        if (videoId == null || videoId.isEmpty()) {
            webViewLayout.setVisibility(View.GONE);
            thumbnailFrame.setVisibility(View.VISIBLE);
            thumbnailView.setVisibility(View.VISIBLE);

            Glide.with(getContext())
                    .load(course.getCourseThumbnail())
                    .into(thumbnailView);
        }

        // A final copy is needed so the anonymous listener below can capture the id.
        final String playerVideoId = videoId;

        // Built and passed to the player fragment on every call, whatever the id is; on success it
        // cues that id and starts playback.
        playerInitListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                YouTubePlayer internalPlayer = player;
                internalPlayer.cueVideo(playerVideoId);
                internalPlayer.play();

                // The play button gets its listener only after the player initializes, so until
                // then it keeps whatever listener it had.
                playVideoButton.setOnClickListener(new PlayerClickListener(internalPlayer, 3));
                // Here this refers to the anonymous initialization listener, not the fragment.
                internalPlayer.setPlayerStateChangeListener(new PlayerStateListener(this));
            }

            // On failure nothing changes, so the view stays as set above: the thumbnail if the id
            // was empty, otherwise the player area.
            @Override
            public final void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            }
        };

        String apiKey = AppConfig.apiKey;
        String apiKeyCopy = AppConfig.apiKey;
        youtubeFragment.initialize(apiKey,
                (YouTubePlayer.OnInitializedListener) playerInitListener
        );

        Logger.log("Hi  " + course.getCourseDemoVideo());

        courseNameText.setText(course.getCourseName());
        HtmlTextLoader.load(course.getCourseDescription(), descriptionText, null);

        // The counts are strings, shown as-is here and parsed as integers below. For example, '12'
        // shows '12 Videos' and makes the video row visible.
        videoCountText.setText(String.format("%s Videos", course.getVideoCount()));
        pdfCountText.setText(String.format("%s Course PDF", course.getPdfCount()));
        testCountText.setText(String.format("%s Tests", course.getTestCount()));
        priceText.setText(course.getPrice());

        // Feature rows start hidden from onCreateView, and this method only turns rows with
        // non-empty text on.
        if (course.getCourseFeature1() != null && !course.getCourseFeature1().isEmpty()) {
            featureText1.setVisibility(View.VISIBLE);
            featureText1.setText(course.getCourseFeature1());
        }
        if (course.getCourseFeature2() != null && !course.getCourseFeature2().isEmpty()) {
            featureText2.setVisibility(View.VISIBLE);
            featureText2.setText(course.getCourseFeature2());
        }
        if (course.getCourseFeature3() != null && !course.getCourseFeature3().isEmpty()) {
            featureText3.setVisibility(View.VISIBLE);
            featureText3.setText(course.getCourseFeature3());
        }
        if (course.getCourseFeature4() != null && !course.getCourseFeature4().isEmpty()) {
            featureText4.setVisibility(View.VISIBLE);
            featureText4.setText(course.getCourseFeature4());
        }
        if (course.getCourseFeature5() != null && !course.getCourseFeature5().isEmpty()) {
            featureText5.setVisibility(View.VISIBLE);
            featureText5.setText(course.getCourseFeature5());
        }

        // Integer.parseInt throws NumberFormatException on a null, empty or non-numeric count, so
        // each count must be digits; '0' or a negative value hides the row.
        if (Integer.parseInt(course.getPdfCount()) > 0) {
            pdfLayout.setVisibility(View.VISIBLE);
        } else {
            pdfLayout.setVisibility(View.GONE);
        }

        if (Integer.parseInt(course.getVideoCount()) > 0) {
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            videoLayout.setVisibility(View.GONE);
        }

        if (Integer.parseInt(course.getTestCount()) > 0) {
            testLayout.setVisibility(View.VISIBLE);
        } else {
            testLayout.setVisibility(View.GONE);
        }

        // The demo request row is hidden whenever course details are shown.
        requestDemoLayout.setVisibility(View.GONE);

        "0".equals(String.valueOf(course.getIsPaid()));
    }

    @Override
    public final void dismissOtpAndFinish() {
        // Needs showOtpDialog to have run first; finishing the host activity also ends this
        // fragment.
        otpDialog.dismiss();
        getActivity().finish();
    }

    @Override
    public final void showCouponResult(DiscountModel discountModel) {
        // The progress dialog is closed first. A null model means the coupon was rejected;
        // otherwise the text reads '<applied string> - <coupon message>'.
        dismissProgress();

        if (discountModel == null) {
            // Both branches swap the apply row for the result row, so the apply input is not shown
            // again by this method.
            couponApplyLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);

            couponStatusIcon.setImageDrawable(
                    getActivity().getResources().getDrawable(R.drawable.ic_clear_red)
            );
            couponMessageText.setTextColor(
                    getActivity().getResources().getColor(R.color.red_900)
            );
            couponMessageText.setText(
                    getActivity().getResources().getString(R.string.invalid_coupon)
            );
        } else {
            couponApplyLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);

            couponStatusIcon.setImageDrawable(
                    getActivity().getResources().getDrawable(R.drawable.ic_check_green)
            );
            couponMessageText.setTextColor(
                    getActivity().getResources().getColor(R.color.success)
            );
            couponMessageText.setText(
                    String.format(
                            "%s - %s",
                            getResources().getString(R.string.coupon_applied_successfully),
                            discountModel.getCouponMessage()
                    )
            );
        }
    }

    /**
     * Called from onPause, onStop and onDestroy; after the first dismissal, the isShowing check
     * turns the later calls into no-ops.
     */
    public final void dismissBottomSheet() {
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_detail, container, false);

        // showCourseDetails initializes this player fragment, so this lookup must find it before
        // course details arrive.
        youtubeFragment =
                (YouTubePlayerSupportFragmentX) getChildFragmentManager()
                        .findFragmentById(R.id.youtube_player_view);

        callback = this;
        // Built with the host activity as its context, so later showProgress calls only show and
        // configure it.
        progressDialog = new ProgressDialog(getActivity());

        if (getArguments() != null) isTeacherMode = getArguments().getBoolean("teacherMode");
        // The host is cast to the activity type for the mode, which throws ClassCastException if
        // the fragment sits in any other activity.
        if (!isTeacherMode) {
            mainActivity = (MainActivity) getActivity();
        } else {
            UpTeacherDetailsActivity upTeacherDetailsActivity =
                    (UpTeacherDetailsActivity) getActivity();
        }

        // ViewModelProvider(this) scopes both view models to this fragment, so they outlive
        // configuration changes but not the fragment.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        webViewLayout = view.findViewById(R.id.web_viewlayout);

        thumbnailFrame = view.findViewById(R.id.image_outline);
        // The thumbnail frame and image start hidden; showCourseDetails shows them only when there
        // is no video id.
        thumbnailFrame.setVisibility(View.GONE);

        thumbnailView = view.findViewById(R.id.thumbnail);
        thumbnailView.setVisibility(View.GONE);

        courseNameText = view.findViewById(R.id.name);
        videoCountText = view.findViewById(R.id.video);
        pdfCountText = view.findViewById(R.id.pdf);
        testCountText = view.findViewById(R.id.test);
        priceText = view.findViewById(R.id.price);
        // only CourseDetailFragment requests EMI
        view.findViewById(R.id.request_emi).setVisibility(View.GONE);

        featureText1 = view.findViewById(R.id.feature_1);
        featureText2 = view.findViewById(R.id.feature_2);
        featureText3 = view.findViewById(R.id.feature_3);
        featureText4 = view.findViewById(R.id.feature_4);
        featureText5 = view.findViewById(R.id.feature_5);

        featureText1.setVisibility(View.GONE);
        featureText2.setVisibility(View.GONE);
        featureText3.setVisibility(View.GONE);
        featureText4.setVisibility(View.GONE);
        featureText5.setVisibility(View.GONE);

        requestDemoLayout = view.findViewById(R.id.request_demo);
        LinearLayout demoVideosLayout = view.findViewById(R.id.demo_videos);

        requestDemoLayout.setOnClickListener(new RequestDemoClickListener(this, 0));

        descriptionText = view.findViewById(R.id.description);
        buyCourseLayout = view.findViewById(R.id.buy_course);
        videoLayout = view.findViewById(R.id.video_layout);
        pdfLayout = view.findViewById(R.id.pdf_layout);
        testLayout = view.findViewById(R.id.test_layout);

        // Most views that showCourseDetails writes to are bound before this request, and callback
        // is this fragment.
        courseViewModel.getSelectedTeacherCourse(callback);

        ProgressHelper.update();

        playVideoButton = view.findViewById(R.id.playVideo);

        buyCourseLayout.setOnClickListener(new BuyCourseClickListener(this, 0));

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dismissBottomSheet();
    }

    @Override
    public final void onPause() {
        super.onPause();
        dismissBottomSheet();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation.
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public final void onStop() {
        super.onStop();
        dismissBottomSheet();
    }

    @Override
    public final void showOtpDialog() {
        // A new dialog is built on each call. It uses the host activity as its context.
        otpDialog = new Dialog(getActivity());
        // requestWindowFeature must come before setContentView, or Android throws when content
        // already exists.
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background lets the dialog layout's own shape show.
        otpDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT)
        );
        otpDialog.setContentView(R.layout.dialog_otp_check);
        // Not cancelable, so only the cancel text or dismissOtpAndFinish closes it.
        otpDialog.setCancelable(false);

        // These lookups work only after setContentView; before that they would return null.
        otpSubmitText = otpDialog.findViewById(R.id.otp_submit);
        OtpTextView otpTextView = otpDialog.findViewById(R.id.otp_view);
        otpCancelText = otpDialog.findViewById(R.id.cancel);
        TextView otpMessageText = otpDialog.findViewById(R.id.txt_otp_number);

        otpMessageText.setText(
                getResources().getString(R.string.otp_message)
        );

        otpDialog.show();

        otpSubmitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CourseViewModel viewModel = courseViewModel;
                // Sends the current course's id with the entered code, so showCourseDetails must
                // have set course before the user submits.
                viewModel.requestDemoVerification(callback, course.getId(), otpTextView.getOTP());
            }
        });

        otpCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Cancel only closes the dialog and leaves the activity open, unlike
                // dismissOtpAndFinish.
                otpDialog.dismiss();
            }
        });
    }
}
