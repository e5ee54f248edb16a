/*
 * Static helpers that write debug and error lines under the single log tag "Sweety".
 */
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("Sweety", message);
    }

    public static void logException(Exception e) {
        // String.valueOf turns a null message into "null", and the exception's stack trace is
        // logged with it.
        Log.e("Sweety", String.valueOf(e.getMessage()), e);
    }

    public static void debug(String message) {
        // A null message is logged as the text "null".
        Log.d("Sweety", String.valueOf(message));
    }

    public static void log(String format, Object... args) {
        log(String.format(format, args));
    }

    public static void debug(String format, Object... args) {
        // Sends debug output through log, at the same debug level.
        log(format, args);
    }
}
