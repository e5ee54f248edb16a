package home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.MainActivity;

import utils.AppUtils;

/** The screens' base: the app's preferences and context, from attach on. */
public class BaseFragment extends Fragment {
    public SharedPreferences preferences;
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        preferences = AppUtils.getPrefs(context);
    }

    /** Ends the user's session and goes back to the start, clearing the task. */
    public void logout() {
        preferences.edit().remove("name").remove("userid").remove("email").apply();
        Intent intent = new Intent(requireContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
