package utils;

import config.AppConfig;

/** Constants the screens read. */
public final class AppConstants {
    /** The YouTube player's developer key: the settings' one. */
    public static final String API_KEY = AppConfig.apiKey;

    private AppConstants() {
    }
}
