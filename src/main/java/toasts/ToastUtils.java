package toasts;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    /** Shows the message on the activity's main thread. */
    public static void show(Activity activity, int message, Context context, int duration) {
        activity.runOnUiThread(() -> Toast.makeText(context, message, duration).show());
    }
}
