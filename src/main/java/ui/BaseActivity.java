package ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.model.CustomOrderModel;

import utils.AppUtils;

/** The activities that host the app's screens as fragments. */
public class BaseActivity extends AppCompatActivity {
    /** Closes the keyboard before a fragment is shown. */
    public void prepareForFragment() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Shows the fragment over the activity's content, back returning to the screen before. */
    public void openFragment(Fragment fragment) {
        prepareForFragment();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                .addToBackStack(null).commit();
    }

    /** A custom order asked for from a screen is placed on its own page. */
    public void showCustomOrder(FragmentActivity activity, CustomOrderModel order) {
        AppUtils.openLink(order.getLink(), activity);
    }
}
