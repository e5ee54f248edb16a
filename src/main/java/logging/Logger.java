package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("Sweety", message);
    }

    public static void debug(String format, Object... args) {
        log(args.length == 0 ? format : String.format(format, args));
    }
}
