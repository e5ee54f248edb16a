package util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;
import android.content.Intent;
import android.net.Uri;

/** Small text and list helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyString(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmptyString(text);
    }

    public static SharedPreferences getAppPreferences(Context context) {
        return AppUtils.getPrefs(context);
    }

    /** A screen title: each word starts upper-case, "test series" becomes "Test Series". */
    public static String formatTitle(String title) {
        StringBuilder out = new StringBuilder(title.trim());
        for (int i = 0; i < out.length(); i++) {
            if (i == 0 || out.charAt(i - 1) == ' ') {
                out.setCharAt(i, Character.toUpperCase(out.charAt(i)));
            }
        }
        return out.toString();
    }

    /** A copy of the list, for a list differ that must not share it. */
    public static <T> List<T> toList(List<T> list) {
        return new ArrayList<>(list);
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
