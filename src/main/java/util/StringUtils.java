package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Links and text. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmptyLink(String link) {
        return link == null || link.trim().isEmpty();
    }

    public static void openWhatsAppLink(Context context, String link) {
        open(context, link, "com.whatsapp");
    }

    public static void openTelegramLink(String link, Context context) {
        open(context, link, "org.telegram.messenger");
    }

    /** Opens the link in the given app, or in any app that takes it when that one is missing. */
    private static void open(Context context, String link, String app) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        context.startActivity(intent);
    }
}
