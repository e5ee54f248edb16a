/*
 * Stores the settings JSON in the app's preferences and answers each setting question by reading
 * that stored string again, so a value saved with saveSettings is seen by the next call with no
 * cache in between. Most getters go through basic, which looks up one key of the "basic" section,
 * and flag, which counts only the text "1" as on. The quiz getters and getConfiguration instead
 * map the whole document onto objects with Gson, reached through the single INSTANCE.
 */
package config;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.model.SocialLinksModel;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

/**
 * The app's settings. The back end sends them as one JSON document at start; they are kept in the
 * app's preferences under APP_SETTINGS and read from there, section by section.
 */
public final class AppConfig {
    /**
     * Instance methods are reached through this one object, since the constructor is private; the
     * static getters need no instance.
     */
    public static final AppConfig INSTANCE = new AppConfig();
    /** The YouTube player's developer key, left blank. */
    public static String apiKey = "";
    private static final String KEY = "APP_SETTINGS";

    private AppConfig() {
    }

    /**
     * Expects the full settings object; any earlier document is replaced, not merged.
     */
    public void saveSettings(JsonObject settings) {
        // the tile grid they configure is TILES_CONFIG, which the home screens read
        JsonElement tiles = settings.get("tiles");
        // The whole object is stored as text. When there is no "tiles" member, putting null
        // removes any earlier TILES_CONFIG, since SharedPreferences treats a null string as a
        // removal.
        prefs().edit().putString(KEY, settings.toString())
                .putString("TILES_CONFIG", tiles == null ? null : tiles.toString()).apply();
    }

    /**
     * Every read and write goes to the app-wide preferences from AppUtils through the application
     * instance, so no Context has to be passed in.
     */
    private static SharedPreferences prefs() {
        return AppUtils.getPrefs(Appx.getInstance());
    }

    /** A value of the "basic" section, or null when it is not set. */
    private static String basic(String name) {
        // The document is parsed on every call, so no setting outlives a later saveSettings.
        String stored = prefs().getString(KEY, null);
        if (stored == null) {
            return null;
        }
        JsonElement section = JsonParser.parseString(stored).getAsJsonObject().get("basic");
        // A missing or non-object basic section answers null, the same as a missing key.
        JsonElement value = section == null || !section.isJsonObject() ? null : section.getAsJsonObject().get(name);
        // An explicit JSON null counts as unset; a number such as 1 is read as its text "1".
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean flag(String name) {
        // Only the exact text "1" turns a flag on, while "0", "true" and an unset key all give
        // false; for example, PROMO set to "1" makes isPromoEnabled true.
        return "1".equals(basic(name));
    }

    public static boolean isCardSliderEnabled() {
        return flag("CARD_SLIDER");
    }

    public static int getSliderScrollTime() {
        String seconds = basic("SLIDER_SCROLL_TIME");
        // Unset means 5; a stored "8" gives 8.
        return seconds == null ? 5 : Integer.parseInt(seconds);
    }

    public static boolean isExampurStyleEnabled() {
        return flag("EXAMPUR_STYLE");
    }

    /**
     * The paid filters map to FILTER_FIRST through FILTER_FOURTH and return null when unset, with
     * no fallback.
     */
    public static String getPaidFilterOne() {
        return basic("FILTER_FIRST");
    }

    public static String getPaidFilterTwo() {
        return basic("FILTER_SECOND");
    }

    public static String getPaidFilterThree() {
        return basic("FILTER_THIRD");
    }

    public static String getPaidFilterFour() {
        return basic("FILTER_FOURTH");
    }

    /**
     * The folder filters read NEW_COURSE_FILTER_1 to NEW_COURSE_FILTER_8 by number; their defaults
     * further down add _DEFAULT to the same key.
     */
    public static String getFolderFilterOne() {
        return basic("NEW_COURSE_FILTER_1");
    }

    public static String getFolderFilterTwo() {
        return basic("NEW_COURSE_FILTER_2");
    }

    public static String getFolderFilterThree() {
        return basic("NEW_COURSE_FILTER_3");
    }

    public static String getFolderFilterFour() {
        return basic("NEW_COURSE_FILTER_4");
    }

    public static String getFolderFilterFive() {
        return basic("NEW_COURSE_FILTER_5");
    }

    public static String getFolderFilterSix() {
        return basic("NEW_COURSE_FILTER_6");
    }

    public static String getFolderFilterSeven() {
        return basic("NEW_COURSE_FILTER_7");
    }

    public static String getFolderFilterEight() {
        return basic("NEW_COURSE_FILTER_8");
    }

    public static boolean isTestimonialsEnabled() {
        return flag("TESTIMONIALS");
    }

    public static boolean isSocialLinksEnabled() {
        return flag("SOCIALS");
    }

    public static boolean isSliderDisabled() {
        return flag("SLIDER_DISABLED");
    }

    public static boolean isSearchHidden() {
        return flag("SEARCH_HIDDEN");
    }

    public static boolean isOfflineCentresVisible() {
        return flag("OFFLINE_CENTRES");
    }

    public static boolean isFolderCourseMode() {
        return flag("FOLDER_COURSE_MODE");
    }

    public static boolean isNotificationsEnabled() {
        return flag("MARKETING_NOTIFICATIONS");
    }

    public static boolean isPromoEnabled() {
        return flag("PROMO");
    }

    public static boolean isMarketNewsEnabled() {
        return flag("MARKET_NEWS");
    }

    public static boolean isHelplineEnabled() {
        return flag("HELPLINE");
    }

    public static boolean statusBannerVisible() {
        return flag("STATUS_BANNER");
    }

    public static boolean poweredByVisible() {
        return flag("POWERED_BY");
    }

    /**
     * Returns the stored text as is, or null when unset; there is no fallback text.
     */
    public static String noticeText() {
        return basic("NOTICE_TEXT");
    }

    /** Which home screen MainActivity shows (MainActivity.showHome). */
    public static String getHomeScreen() {
        return basic("HOME_SCREEN");
    }

    /** The settings' list "social_links", empty when there is none. */
    public static List<SocialLinksModel> getSocialLinks() {
        String stored = prefs().getString(KEY, null);
        // The list sits at the top of the document, not inside basic; with no stored settings or
        // no such member, the result is a new empty list.
        JsonElement links = stored == null ? null : JsonParser.parseString(stored).getAsJsonObject().get("social_links");
        return links == null ? new ArrayList<>() : new Gson().fromJson(links, new TypeToken<List<SocialLinksModel>>() {
        }.getType());
    }

    /** The buy button's label, "Buy now" when the settings name none. */
    public static String getBuyButtonText() {
        String text = basic("BUY_BUTTON_TEXT");
        // Any stored text is used as is; only an unset key falls back to the buy_now string
        // resource.
        return text == null ? Appx.getInstance().getString(com.learn.sweety.R.string.buy_now) : text;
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

    /**
     * Read as plain text with nothing checking its form; null when unset.
     */
    public static String getExternalPaymentLink() {
        return basic("EXTERNAL_PAYMENT_LINK");
    }

    public static boolean isDirectBookPaymentEnabled() {
        return flag("DIRECT_BOOK_PAYMENT");
    }

    public static boolean isDiscountEnabled() {
        return flag("DISCOUNT");
    }

    public static boolean isPurchaseDisabled() {
        return flag("PURCHASE_DISABLED");
    }

    public static boolean isVideoSectionShown() {
        return flag("VIDEO_SECTION");
    }

    public static boolean isDirectPurchaseEnabled() {
        return flag("DIRECT_PURCHASE");
    }

    public static boolean isAadharCheckEnabled() {
        return flag("AADHAR_CHECK");
    }

    /** The checkout's care-of row. */
    public static boolean isCareOfEnabled() {
        return flag("CARE_OF");
    }

    public static boolean isStorePurchaseDisabled() {
        return flag("STORE_PURCHASE_DISABLED");
    }

    /** Whether the settings hold a "course" section. */
    public boolean hasConfiguration() {
        String stored = prefs().getString(KEY, null);
        // Checks only that the key exists at the top level; its contents are not looked at.
        return stored != null && JsonParser.parseString(stored).getAsJsonObject().has("course");
    }

    /** The settings as objects. */
    public Configuration getConfiguration() {
        // With nothing stored, Gson returns null here rather than an empty Configuration.
        return new Gson().fromJson(prefs().getString(KEY, null), Configuration.class);
    }

    /**
     * Gson fills course from the top-level "course" member; every other part of the document is
     * ignored here.
     */
    public static class Configuration {
        private Course course;

        /**
         * Null when the document has no course member.
         */
        public Course getCourse() {
            return course;
        }
    }

    /** The settings' "course" section. */
    public static class Course {
        /**
         * The field names match the JSON keys exactly, since Gson maps by field name; renaming one
         * stops it being filled.
         */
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

    /**
     * True once any settings document has been saved, whatever it holds.
     */
    public boolean hasSettings() {
        return prefs().getString(KEY, null) != null;
    }

    /** The stored settings document as an object; empty when none is stored. */
    public Settings getSettings() {
        // The "{}" default makes Gson build a Settings with no fields set instead of returning
        // null.
        return new Gson().fromJson(prefs().getString(KEY, "{}"), Settings.class);
    }

    public static boolean isAllowSkip() {
        // The quiz flags parse the whole document into Settings on each call and, like flag, count
        // only "1" as on.
        return "1".equals(INSTANCE.getSettings().getQuiz().ALLOW_SKIP);
    }

    public static boolean isShowLongQuestionLayout() {
        return "1".equals(INSTANCE.getSettings().getQuiz().SHOW_LONG_QUESTION_LAYOUT);
    }

    public static boolean isShowPrevious() {
        return "1".equals(INSTANCE.getSettings().getQuiz().SHOW_PREVIOUS);
    }

    public static boolean isShowRemoveAttempt() {
        return "1".equals(INSTANCE.getSettings().getQuiz().SHOW_REMOVE_ATTEMPT);
    }

    public static boolean isShowSkip() {
        return "1".equals(INSTANCE.getSettings().getQuiz().SHOW_SKIP);
    }

    public static boolean isHideNextIfUnanswered() {
        return "1".equals(INSTANCE.getSettings().getQuiz().HIDE_NEXT_IF_UNANSWERED);
    }

    public static boolean isPostsEnabled() {
        // From here the getters go back to the basic section through flag and basic.
        return flag("POSTS");
    }

    public static boolean isBannerHidden() {
        return flag("HIDE_BANNER");
    }

    public static String getFooterText() {
        return basic("FOOTER_TEXT");
    }

    public static boolean isFeaturedSectionEnabled() {
        return flag("FEATURED_SECTION");
    }

    public static boolean isAppCategoriesEnabled() {
        return flag("APP_CATEGORIES");
    }

    public static boolean isFeaturedCoursesEnabled() {
        return flag("FEATURED_COURSES");
    }

    public static boolean isMarketingEnabled() {
        return flag("MARKETING");
    }

    public static boolean isNewFolderLayout() {
        return flag("NEW_FOLDER_LAYOUT");
    }

    public static boolean isLiveCoursesEnabled() {
        return flag("LIVE_COURSES");
    }

    public static boolean isCategorizedFolderLevel() {
        return flag("CATEGORIZED_FOLDER_LEVEL");
    }

    public static boolean isAadharVerified() {
        return flag("AADHAR_VERIFIED");
    }

    /** The folder filter a folder course tile opens when its own filter (NEW_COURSE_FILTER_n) is unset. */
    private static String folderDefault(int n) {
        // For n = 3 this reads NEW_COURSE_FILTER_3_DEFAULT.
        return basic("NEW_COURSE_FILTER_" + n + "_DEFAULT");
    }

    public static String getFolderFilterOneDefault() {
        return folderDefault(1);
    }

    public static String getFolderFilterTwoDefault() {
        return folderDefault(2);
    }

    public static String getFolderFilterThreeDefault() {
        return folderDefault(3);
    }

    public static String getFolderFilterFourDefault() {
        return folderDefault(4);
    }

    public static String getFolderFilterFiveDefault() {
        return folderDefault(5);
    }

    public static String getFolderFilterSixDefault() {
        return folderDefault(6);
    }

    public static String getFolderFilterSevenDefault() {
        return folderDefault(7);
    }

    public static String getFolderFilterEightDefault() {
        return folderDefault(8);
    }
}
