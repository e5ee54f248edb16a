package utils;

import android.content.Context;

/** A screen's progress indicator: the request form makes one, and it shows nothing. */
public class ProgressHelper {
    public ProgressHelper(Context context) {
    }

    /** Called by CourseDetailFragment3 to refresh the progress; it shows none, so there is nothing to refresh. */
    public static void update() {
    }
}
