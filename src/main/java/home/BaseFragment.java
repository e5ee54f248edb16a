package home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import utils.AppUtils;
import utils.UserSession;

/** The screens' base: the app's preferences, context and user session, from attach on. */
public class BaseFragment extends Fragment {
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;
    public SharedPreferences prefs;
    public Context context;
    public UserSession sessionManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        preferences = AppUtils.getPrefs(context);
        sharedPreferences = preferences;
        prefs = preferences;
        this.context = context;
        sessionManager = new UserSession(context);
    }
}
