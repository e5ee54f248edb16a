package utils;

import android.content.Context;

/** A screen's progress indicator; the request form makes one and shows none yet. */
public class ProgressHelper {
    public ProgressHelper(Context context) {
    }

    /** Refreshes the progress shown; none is shown yet, so there is nothing to refresh. */
    public static void update() {
    }
}
