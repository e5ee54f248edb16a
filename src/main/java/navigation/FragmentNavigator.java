package navigation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/** Shows a screen's fragment in a container of the activity that context is. */
public final class FragmentNavigator {
    private FragmentNavigator() {
    }

    /** In place of the container's fragment; back brings that one back. */
    public static void navigate(Context context, int containerId, Fragment fragment, String tag) {
        manager(context).beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag).commit();
    }

    /** Over the container's fragment; back removes it. */
    public static void addFragment(Context context, int containerId, Fragment fragment, String tag) {
        manager(context).beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commit();
    }

    /** In place of the container's fragment, for good. */
    public static void replaceFragment(Context context, int containerId, Fragment fragment, String tag) {
        manager(context).beginTransaction().replace(containerId, fragment, tag).commit();
    }

    private static FragmentManager manager(Context context) {
        return ((FragmentActivity) context).getSupportFragmentManager();
    }
}
