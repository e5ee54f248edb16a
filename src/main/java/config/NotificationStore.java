package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.MarketingNotification;

import java.util.List;

import utils.AppUtils;

/** The offers the app loaded, kept in its preferences as MARKETING_NOTIFICATIONS (JSON list). */
public class NotificationStore {
    private static final String KEY = "MARKETING_NOTIFICATIONS";
    private final SharedPreferences prefs;

    public NotificationStore(Context context) {
        prefs = AppUtils.getPrefs(context);
    }

    public void save(List<MarketingNotification> notifications) {
        prefs.edit().putString(KEY, new Gson().toJson(notifications)).apply();
    }

    /** Marks the stored offer with this id as seen. */
    public void markAsRead(String id) {
        List<MarketingNotification> notifications = new Gson().fromJson(prefs.getString(KEY, null), new ListTypeToken().getType());
        if (notifications == null) {
            return;
        }
        for (MarketingNotification notification : notifications) {
            if (notification.getId() != null && notification.getId().equals(id)) {
                notification.setSeen(true);
            }
        }
        save(notifications);
    }

    /** Removes the stored offer with this id: the user closed it. */
    public void dismiss(String id) {
        List<MarketingNotification> notifications = new Gson().fromJson(prefs.getString(KEY, null), new ListTypeToken().getType());
        if (notifications != null) {
            notifications.removeIf(notification -> id != null && id.equals(notification.getId()));
            save(notifications);
        }
    }

    public static class ListTypeToken extends TypeToken<List<MarketingNotification>> {
    }
}
