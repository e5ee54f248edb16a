package home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.learn.sweety.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.DashboardViewModel;

import billing.StoreBilling;
import com.tornevo.core.viewmodel.PaymentViewModel;
import config.AppConfig;
import databinding.PaymentBinding;
import utils.AppUtils;
import utils.UserSession;
import com.tornevo.core.activity.MainActivity;
import utils.UserSession;

/** The screens' base: the app's preferences, from attach on. */
public class BaseFragment extends Fragment {
    public SharedPreferences preferences;
    /** The same preferences: the tile grid's settings (TILES_CONFIG) are kept there. */
    public SharedPreferences tilesSharedPreferences;
    public Context context;
    public UserSession loginManager;
    /** The course calls to the back end (demo leads, offers). */
    public DashboardViewModel apiService;
    /** For a checkout in its own activity; the store billing takes none. */
    public ActivityResultLauncher<Intent> paymentLauncher;
    /** The same context and back-end calls, under the names the course screens read. */
    public Context fragmentContext;
    public DashboardViewModel courseDataViewModel;
    public DashboardViewModel dashboardViewModel;
    public PaymentViewModel paymentViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        preferences = AppUtils.getPrefs(context);
        tilesSharedPreferences = preferences;
        sharedPreferences = preferences;
        prefs = preferences;
        sessionManager = new UserSession(context);
        this.context = context;
        loginManager = new UserSession(context);
        apiService = new ViewModelProvider(this).get(DashboardViewModel.class);
        homeData = config = apiService;
        appContext = context.getApplicationContext();
        userToken = preferences.getString("token", "");
        fragmentContext = context;
        courseDataViewModel = apiService;
        dashboardViewModel = apiService;
        sliderViewModel = apiService;
    }

    /** Buying at once, with no plan or sheet: the store billing's answer is shown. */
    public void proceedToBuy(CourseModel course) {
        StoreBilling.purchase(context, course.getId(), course.getPrice(), paid -> Toast.makeText(context,
                paid ? R.string.payment_received : R.string.payment_not_completed, Toast.LENGTH_SHORT).show());
    }

    /** Progress the screen shows while it waits; the base shows none. */
    public void hideProgress() {
    }

    public void hidePaymentProgress() {
    }

    /** Back was pressed on the screen's host; the host goes back once the screen is told. */
    public void onBackNavigated() {
    }

    /** Retry after a failed load: the screen is built again. */
    public void handleRetry() {
        // two transactions: a detach and attach in one leave the view as it was
        getParentFragmentManager().beginTransaction().detach(this).commitNow();
        getParentFragmentManager().beginTransaction().attach(this).commitNow();
    }

    /** A course list's buy action: a screen that sells takes it over; here nothing is sold. */
    public void handlePaymentAction() {
    }

    /** Buying outside the app: the settings' payment link opens. */
    public void openExternalPurchase(CourseModel course) {
        AppUtils.openLink(AppConfig.getExternalPaymentLink(), context);
    }

    /** A course that asks for Aadhar verification is not sold here: the user is told so. */
    public void verifyAadhar(CourseModel course) {
        Toast.makeText(context, R.string.aadhar_required, Toast.LENGTH_SHORT).show();
    }

    /** Shows a coupon's answer on the payment sheet: applied with its message, or invalid. */
    public void applyDiscount(PaymentBinding binding, DiscountModel discount) {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.couponMessage.setVisibility(View.VISIBLE);
        binding.couponMessage.setText(discount == null ? getString(R.string.invalid_coupon)
                : getString(R.string.coupon_applied_successfully) + " - " + discount.getCouponMessage());
    }

    public void toastFromServer(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void snackFromServerError(String message) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show();
    }

    /** The home screen's data: slider, social links, testimonials and offers. */
    public DashboardViewModel getHomeRepository() {
        return new ViewModelProvider(this).get(DashboardViewModel.class);
    }

    /** Ends the user's session and goes back to the start, clearing the task. */
    public void logout() {
        preferences.edit().remove("name").remove("userid").remove("email").apply();
        Intent intent = new Intent(requireContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public SharedPreferences sharedPreferences;

    public SharedPreferences prefs;

    public UserSession sessionManager;

    /** The home screen's data (slider, social links, testimonials), under the names screens read. */
    public DashboardViewModel homeData, config;
    public Context appContext;
    /** The user's session token, from the preferences ("token"). */
    public String userToken;

    /** The purchase of the selected course: its detail screen, where it is bought. */
    public void showPaymentsFlow() {
        startActivity(new Intent(requireContext(), com.tornevo.core.activity.CourseDetailActivity.class));
    }

    public void refreshPayment() {
        showPaymentsFlow();
    }

    public void handleItemsChanged() {
        handleRetry();
    }

    /** The home screen's data (slider...), under the name the market screen reads. */
    public DashboardViewModel sliderViewModel;
}
