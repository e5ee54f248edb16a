package utils;

import android.content.Context;

/** A screen's progress indicator; the request form makes one and shows none yet. */
public class ProgressHelper {
    public ProgressHelper(Context context) {
    }
}
