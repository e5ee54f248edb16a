package app.home;

/** Tells the newest HomeFragment3 that the settings were loaded again (MainActivity.refreshMainScreen). */
public final class ConfigListener {
    final HomeFragment3 owner;

    public ConfigListener(HomeFragment3 owner) {
        this.owner = owner;
    }

    /** Builds the screen again from the new settings; false when the screen shown is another. */
    public boolean onConfigLoaded(androidx.fragment.app.Fragment shown) {
        if (shown != owner) {
            return false;
        }
        owner.handleRetry();
        return true;
    }
}
