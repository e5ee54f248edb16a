package home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import utils.AppUtils;

/** The screens' base: the app's preferences, from attach on. */
public class BaseFragment extends Fragment {
    public SharedPreferences preferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        preferences = AppUtils.getPrefs(context);
    }
}
