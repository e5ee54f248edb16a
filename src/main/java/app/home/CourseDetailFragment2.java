/*
 * Shows one course's detail screen and handles its demo request, buy and coupon interactions.
 * onCreateView inflates the layout, finds the views, wires the demo and buy click listeners, and
 * asks the course view model for the selected course with this fragment as the callback.
 * showCourse then fills the views, either cueing the demo video in the embedded YouTube player or
 * showing the course thumbnail. showCouponResult closes the single ProgressDialog that
 * showProgress opens and shows the coupon outcome. The lifecycle overrides dismiss any open bottom
 * sheet when the fragment pauses, stops or is destroyed, and reset the payment view model's
 * discount on every resume.
 */
package app.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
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

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;

import de.hdodenhof.circleimageview.CircleImageView;

import in.aabhasjindal.otptextview.OtpTextView;

import config.AppConfig;
import html.HtmlTextLoader;
import listener.CouponView;
import listener.PaymentListener;

public class CourseDetailFragment2 extends BaseFragment implements CouponView, PaymentListener {
    public TextView nameText, priceText, descriptionText;
    public LinearLayout buyCourseLayout;
    public GoogleDriveCourseModel courseModel;
    public GoogleDriveCourseActivity courseActivity;
    public YouTubePlayerSupportFragmentX youtubePlayerFragment;
    public CourseViewModel courseViewModel;
    /**
     * Holds this same fragment; it is the callback object handed to getSelectedGDCourse.
     */
    public CourseDetailFragment2 courseDetailCallback;
    public PaymentViewModel paymentViewModel;
    public Dialog otpDialog;
    public Dialog demoDialog;
    public Button cancelRequestButton, submitRequestButton;
    public EditText demoNumberInput;
    public OtpTextView otpInput;
    public TextView otpErrorText, otpStatusText;
    public CourseContentHelper courseContentHelper;
    public BottomSheetDialog bottomSheetDialog;
    public ImageButton playVideoButton;
    public RelativeLayout ytViewLayout;
    public ImageView thumbnailImage;
    /**
     * False unless set through the one-argument constructor; it picks which activity type the host
     * is cast to in onCreateView.
     */
    public boolean fromTeacher = false;
    public CircleImageView teacherImage;
    public TextView teacherNameText, feature1Text, feature2Text, feature3Text, feature4Text, feature5Text;
    public EditText couponInput;
    public TextView couponMessageText, subtitleText;
    public LinearLayout couponLayout, couponResultLayout, loadingLayout;
    public ImageView couponIcon;
    public ProgressDialog progressDialog;
    public TextView videoCountText, pdfCountText, testCountText;
    public LinearLayout videoCountLayout, pdfCountLayout, testCountLayout;

    public CourseDetailFragment2(boolean fromTeacher) {
        this.fromTeacher = true;
    }

    public CourseDetailFragment2() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.learn.sweety.R.layout.fragment_google_drive_course_detail, container, false);

        // The player is a child fragment declared in the inflated layout, so it is found through
        // the child fragment manager after inflation.
        youtubePlayerFragment = (YouTubePlayerSupportFragmentX) getChildFragmentManager()
                .findFragmentById(com.learn.sweety.R.id.youtube_player_view);
        courseDetailCallback = this;
        // Created once per view and reused by showProgress and dismissProgress.
        progressDialog = new ProgressDialog(getActivity());

        // The host must be a GoogleDriveCourseActivity when fromTeacher is false and a
        // TeacherDetailsActivity otherwise, or the cast throws ClassCastException.
        if (!fromTeacher) {
            courseActivity = (GoogleDriveCourseActivity) getActivity();
        } else {
            TeacherDetailsActivity teacherDetailsActivity = (TeacherDetailsActivity) getActivity();
        }

        // Scoped to this fragment, so these view models are kept across configuration changes but
        // are not shared with the host activity.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        ytViewLayout = view.findViewById(com.learn.sweety.R.id.yt_view);
        thumbnailImage = view.findViewById(com.learn.sweety.R.id.thumbnail);
        // Hidden until showCourse finds no demo video id.
        thumbnailImage.setVisibility(View.GONE);
        nameText = view.findViewById(com.learn.sweety.R.id.name);
        videoCountText = view.findViewById(com.learn.sweety.R.id.video);
        pdfCountText = view.findViewById(com.learn.sweety.R.id.pdf);
        testCountText = view.findViewById(com.learn.sweety.R.id.test);
        priceText = view.findViewById(com.learn.sweety.R.id.price);
        teacherImage = view.findViewById(com.learn.sweety.R.id.teacher_image);
        teacherNameText = view.findViewById(com.learn.sweety.R.id.teacher_name);
        feature1Text = view.findViewById(com.learn.sweety.R.id.feature_1);
        feature2Text = view.findViewById(com.learn.sweety.R.id.feature_2);
        feature3Text = view.findViewById(com.learn.sweety.R.id.feature_3);
        feature4Text = view.findViewById(com.learn.sweety.R.id.feature_4);
        feature5Text = view.findViewById(com.learn.sweety.R.id.feature_5);

        // All five start hidden; showCourse reveals only those with text.
        feature1Text.setVisibility(View.GONE);
        feature2Text.setVisibility(View.GONE);
        feature3Text.setVisibility(View.GONE);
        feature4Text.setVisibility(View.GONE);
        feature5Text.setVisibility(View.GONE);

        LinearLayout requestDemoLayout = view.findViewById(com.learn.sweety.R.id.request_demo);
        // Each tap builds a new dialog and reassigns the demo fields, so they refer to the latest
        // dialog; its buttons are found from its content view before their listeners are set.
        requestDemoLayout.setOnClickListener(v -> {
            demoDialog = new Dialog(getActivity());
            demoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            demoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            demoDialog.setContentView(com.learn.sweety.R.layout.dialog_request_demo);
            demoNumberInput = demoDialog.findViewById(com.learn.sweety.R.id.number);
            submitRequestButton = demoDialog.findViewById(com.learn.sweety.R.id.submit_request);
            cancelRequestButton = demoDialog.findViewById(com.learn.sweety.R.id.cancel_request);
            demoDialog.show();

            // Cancel uses CancelDemoListener with code 0 and submit uses CourseActionListener with
            // code 1; the buy layout below shares CourseActionListener with code 0.
            cancelRequestButton.setOnClickListener(new CancelDemoListener(CourseDetailFragment2.this, 0));
            submitRequestButton.setOnClickListener(new CourseActionListener(CourseDetailFragment2.this, 1));
        });

        descriptionText = view.findViewById(com.learn.sweety.R.id.description);
        buyCourseLayout = view.findViewById(com.learn.sweety.R.id.buy_course);
        videoCountLayout = view.findViewById(com.learn.sweety.R.id.video_layout);
        pdfCountLayout = view.findViewById(com.learn.sweety.R.id.pdf_layout);
        testCountLayout = view.findViewById(com.learn.sweety.R.id.test_layout);

        // Requested after the text views and count layouts above are found, since showCourse
        // writes into them.
        courseViewModel.getSelectedGDCourse(courseDetailCallback);

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("login-check", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        playVideoButton = view.findViewById(com.learn.sweety.R.id.playVideo);
        buyCourseLayout.setOnClickListener(new CourseActionListener(this, 0));

        return view;
    }

    /** Shows the selected course: its demo video (or thumbnail), texts, counts and teacher. */
    @Override
    public final void showCourse(GoogleDriveCourseModel course) {
        courseModel = course;
        // A null demo video is treated as an empty string, which leads to the thumbnail branch.
        String video = course.getCourseDemoVideo() == null ? "" : course.getCourseDemoVideo();
        // The id is whatever follows the last = or /, so a value ending in v=abc123 gives abc123;
        // with neither character both lastIndexOf calls return -1 and the whole string is kept,
        // and an empty string yields an empty id.
        String videoId = video.substring(Math.max(video.lastIndexOf("="), video.lastIndexOf("/")) + 1);
        if (videoId.isEmpty()) {
            ytViewLayout.setVisibility(View.GONE);
            thumbnailImage.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(course.getCourseThumbnail()).into(thumbnailImage);
        } else {
            // Initialization is asynchronous; on success the video is cued, which loads it without
            // starting playback, and on failure nothing changes, so the player area stays visible
            // with no video.
            youtubePlayerFragment.initialize(AppConfig.apiKey, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                    player.cueVideo(videoId);
                    // The play button gets its listener only here, once a player exists to pass to
                    // PlayerClickListener.
                    playVideoButton.setOnClickListener(new PlayerClickListener(player, 0));
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                }
            });
        }
        nameText.setText(course.getCourseName());
        HtmlTextLoader.load(course.getCourseDescription(), descriptionText, null);
        // The price is prefixed with the rs string resource and a space.
        priceText.setText(String.format("%s %s", getString(com.learn.sweety.R.string.rs), course.getPrice()));
        teacherNameText.setText(course.getTeacherName());
        Glide.with(getContext()).load(course.getTeacherImage()).into(teacherImage);
        videoCountText.setText(String.format("%s Videos", course.getVideoCount()));
        pdfCountText.setText(String.format("%s Course PDF", course.getPdfCount()));
        testCountText.setText(String.format("%s Tests", course.getTestCount()));
        // Counts arrive as strings; a count of 0 or less hides its layout, and a value that is not
        // a decimal integer makes parseInt throw NumberFormatException.
        videoCountLayout.setVisibility(Integer.parseInt(course.getVideoCount()) > 0 ? View.VISIBLE : View.GONE);
        pdfCountLayout.setVisibility(Integer.parseInt(course.getPdfCount()) > 0 ? View.VISIBLE : View.GONE);
        testCountLayout.setVisibility(Integer.parseInt(course.getTestCount()) > 0 ? View.VISIBLE : View.GONE);
        // The two arrays are parallel: index i pairs a feature view with its text.
        TextView[] features = {feature1Text, feature2Text, feature3Text, feature4Text, feature5Text};
        String[] texts = {course.getCourseFeature1(), course.getCourseFeature2(), course.getCourseFeature3(),
                course.getCourseFeature4(), course.getCourseFeature5()};
        for (int i = 0; i < features.length; i++) {
            // Null or empty texts leave their view hidden as set in onCreateView.
            if (texts[i] != null && !texts[i].isEmpty()) {
                features[i].setVisibility(View.VISIBLE);
                features[i].setText(texts[i]);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The bottom sheet is dismissed on pause, stop and destroy so it does not stay open once
        // the fragment leaves the foreground.
        dismissBottomSheetDialog();
    }

    @Override
    public final void onPause() {
        super.onPause();
        dismissBottomSheetDialog();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the foreground clears the payment view model's discount state.
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public final void onStop() {
        super.onStop();
        dismissBottomSheetDialog();
    }

    /**
     * Does nothing when no bottom sheet was created or it is already hidden, so the three
     * lifecycle calls can repeat.
     */
    public final void dismissBottomSheetDialog() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    public final void showCouponResult(DiscountModel discountModel) {
        // The progress dialog is closed first in both outcomes.
        dismissProgress();
        // A null discount means the coupon was rejected: red clear icon and the invalid_coupon
        // text; otherwise a green check and the coupon_applied_successfully text joined to the
        // discount's message with " - ".
        if (discountModel == null) {
            loadingLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getActivity().getResources().getDrawable(com.learn.sweety.R.drawable.ic_clear_red));
            couponMessageText.setTextColor(getActivity().getResources().getColor(com.learn.sweety.R.color.red_900));
            couponMessageText.setText(getActivity().getResources().getString(com.learn.sweety.R.string.invalid_coupon));
        } else {
            loadingLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getActivity().getResources().getDrawable(com.learn.sweety.R.drawable.ic_check_green));
            couponMessageText.setTextColor(getActivity().getResources().getColor(com.learn.sweety.R.color.success));
            couponMessageText.setText(String.format("%s - %s",
                    getResources().getString(com.learn.sweety.R.string.coupon_applied_successfully),
                    discountModel.getCouponMessage()));
        }
    }

    @Override
    public final void showProgress() {
        // setCancelable(false) keeps the back key from dismissing it, so it stays until
        // dismissProgress closes it.
        progressDialog.show();
        progressDialog.setMessage(getResources().getString(com.learn.sweety.R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    @Override
    public final void dismissProgress() {
        // The checks let callers such as showCouponResult call this whether or not the dialog is
        // showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
