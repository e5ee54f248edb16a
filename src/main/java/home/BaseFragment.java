package home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.DashboardViewModel;

import utils.AppUtils;

/** The screens' base: the app's preferences and context, from attach on. */
public class BaseFragment extends Fragment {
    public SharedPreferences preferences;
    /** The same preferences: the tile grid's settings (TILES_CONFIG) are kept there. */
    public SharedPreferences tilesSharedPreferences;
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        preferences = AppUtils.getPrefs(context);
        tilesSharedPreferences = preferences;
    }

    /** The home screen's data: slider, social links, testimonials and offers. */
    public DashboardViewModel getHomeRepository() {
        return new ViewModelProvider(this).get(DashboardViewModel.class);
    }
}
