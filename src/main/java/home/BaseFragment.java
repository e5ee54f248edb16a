package home;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import utils.AppUtils;
import utils.UserSession;

/** The screens' base: the app's preferences, the signed-in user and the host's context, from attach on. */
public class BaseFragment extends Fragment {
    public SharedPreferences preferences;
    public UserSession loginManager;
    public Context activityContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        preferences = AppUtils.getPrefs(context);
        loginManager = new UserSession(context);
        activityContext = context;
    }

    public void toastFromServer(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void snackFromServerError(String message) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show();
    }
}
