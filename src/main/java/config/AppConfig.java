package config;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornevo.core.Appx;

import utils.AppUtils;

/**
 * The app's settings. The back end sends them as one JSON document at start; they are kept in the
 * app's preferences under APP_SETTINGS and read from there, section by section.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    private static final String KEY = "APP_SETTINGS";

    private AppConfig() {
    }

    public void saveSettings(JsonObject settings) {
        prefs().edit().putString(KEY, settings.toString()).apply();
    }

    private static SharedPreferences prefs() {
        return AppUtils.getPrefs(Appx.getInstance());
    }

    /** A value of the "basic" section, or null when it is not set. */
    private static String basic(String name) {
        String stored = prefs().getString(KEY, null);
        if (stored == null) {
            return null;
        }
        JsonElement section = JsonParser.parseString(stored).getAsJsonObject().get("basic");
        JsonElement value = section == null || !section.isJsonObject() ? null : section.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean flag(String name) {
        return "1".equals(basic(name));
    }

    public static boolean isCardSliderEnabled() {
        return flag("CARD_SLIDER");
    }

    public static int getSliderScrollTime() {
        String seconds = basic("SLIDER_SCROLL_TIME");
        return seconds == null ? 5 : Integer.parseInt(seconds);
    }

    public static boolean isExampurStyleEnabled() {
        return flag("EXAMPUR_STYLE");
    }

    public static String getFilterFirst() {
        return basic("FILTER_FIRST");
    }

    public static String getFilterSecond() {
        return basic("FILTER_SECOND");
    }

    public static String getFilterThird() {
        return basic("FILTER_THIRD");
    }

    public static String getFilterFourth() {
        return basic("FILTER_FOURTH");
    }

    public static String getNewCourseFilter1() {
        return basic("NEW_COURSE_FILTER_1");
    }

    public static String getNewCourseFilter2() {
        return basic("NEW_COURSE_FILTER_2");
    }

    public static String getNewCourseFilter3() {
        return basic("NEW_COURSE_FILTER_3");
    }

    public static String getNewCourseFilter4() {
        return basic("NEW_COURSE_FILTER_4");
    }

    public static String getNewCourseFilter5() {
        return basic("NEW_COURSE_FILTER_5");
    }

    public static String getBuyButtonText() {
        return basic("BUY_BUTTON_TEXT");
    }

    public static boolean isCourseDatesEnabled() {
        return flag("COURSE_DATES");
    }

    public static boolean isPhysicalBookEnabled() {
        return flag("PHYSICAL_BOOK");
    }

    public static boolean isPaymentEnabled() {
        return flag("PAYMENT");
    }

    public static boolean isExternalPaymentEnabled() {
        return flag("EXTERNAL_PAYMENT");
    }

    public static String getExternalPaymentLink() {
        return basic("EXTERNAL_PAYMENT_LINK");
    }

    public static boolean isDirectBookPaymentEnabled() {
        return flag("DIRECT_BOOK_PAYMENT");
    }

    public static boolean isPurchaseDisabled() {
        return flag("PURCHASE_DISABLED");
    }

    /** Whether the settings hold a "course" section. */
    public boolean hasConfiguration() {
        String stored = prefs().getString(KEY, null);
        return stored != null && JsonParser.parseString(stored).getAsJsonObject().has("course");
    }

    /** The settings as objects. */
    public Configuration getConfiguration() {
        return new Gson().fromJson(prefs().getString(KEY, null), Configuration.class);
    }

    public static class Configuration {
        private Course course;

        public Course getCourse() {
            return course;
        }
    }

    /** The settings' "course" section. */
    public static class Course {
        private String ENABLE_FACULTY_IN_COURSE_DETAIL;
        private String DISABLE_THUMBNAIL_IN_DETAILS;
        private String COURSE_DEMO_PDF_ENABLED;

        public String getENABLE_FACULTY_IN_COURSE_DETAIL() {
            return ENABLE_FACULTY_IN_COURSE_DETAIL;
        }

        public String getDISABLE_THUMBNAIL_IN_DETAILS() {
            return DISABLE_THUMBNAIL_IN_DETAILS;
        }

        public String getCOURSE_DEMO_PDF_ENABLED() {
            return COURSE_DEMO_PDF_ENABLED;
        }
    }
}
