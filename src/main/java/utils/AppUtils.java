package utils;

import java.util.ArrayList;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.tornevo.core.Appx;
import com.tornevo.core.model.CourseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Collection;

/** Small helpers shared by the screens. */
public final class AppUtils {
    private AppUtils() {
    }

    /** The app's preferences: the session, the settings and what one screen hands another. */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("login-check", Context.MODE_PRIVATE);
    }

    public static void openLink(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getFormatString(int stringRes) {
        return Appx.getInstance().getString(stringRes);
    }

    /** "aNNa maRIA" becomes "Anna Maria". */
    public static String formatName(String name) {
        StringBuilder out = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(word.substring(0, 1).toUpperCase()).append(word.substring(1).toLowerCase());
        }
        return out.toString();
    }

    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isOnline(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isStringEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean hasStudyMaterial(CourseModel course) {
        return course.getStudyMaterial() != null;
    }

    public static boolean hasBook(CourseModel course) {
        return course.getBookModel() != null;
    }

    /** The course's price with its book's. */
    public static String getCourseAmount(CourseModel course) {
        return String.valueOf(Integer.parseInt(course.getPrice()) + Integer.parseInt(course.getBookModel().getPrice()));
    }

    /** The price shown: with GST, or without it when asked and known. */
    public static String formatPrice(String price, String priceWithoutGst, boolean withGst) {
        return withGst || isStringEmpty(priceWithoutGst) ? price : priceWithoutGst;
    }

    /** A price as shown on its own: "₹ 4000". */
    public static String formatPrice(String price) {
        return "₹ " + price;
    }

    public static void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    /** "20% off" for MRP 5000 and price 4000. */
    public static String getDiscountText(String mrp, String price) {
        int full = Integer.parseInt(mrp);
        return (full - Integer.parseInt(price)) * 100 / full + "% off";
    }

    /** "2026-01-15" becomes "15 Jan 2026"; other text stays as it is. */
    public static String formatDate(String date) {
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }


    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }


    public static boolean isNullOrEmpty(List<?> list) {
        return isListEmpty(list);
    }


    /** True when the list cannot scroll further down. */
    public static boolean isAtBottom(RecyclerView recyclerView) {
        return !recyclerView.canScrollVertically(1);
    }


    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }


    public static boolean isNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }


    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** A tablet: the smallest width is 600 dp or more. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** A screen title from a tile's: trimmed, with runs of blanks made one space. */
    public static String sanitizeTitle(String title) {
        return title.trim().replaceAll("\\s+", " ");
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static String formatTitle(String title) {
        return util.StringUtils.formatTitle(title);
    }

    /** The tiles as the tile grid's differ takes them: a list of its own. */
    public static <T> List<T> toGridList(List<T> tiles) {
        return new java.util.ArrayList<>(tiles);
    }

    /** Opens the share sheet with the text. */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
