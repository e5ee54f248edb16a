/*
 * Holds a single Retrofit client for the back end and rebuilds it when the saved address changes.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import com.learn.sweety.R;
import com.tornevo.core.Appx;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import utils.AppUtils;

/**
 * The back end client. Its address is the setting BASE_URL in the app's preferences, or
 * R.string.base_url; answers come back on the main thread.
 */
public final class ApiClient {
    /**
     * Guarded by the synchronized getInstance.
     */
    private static ApiClient instance;
    private final String baseUrl;
    private final ApiService api;

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        // Posting callbacks to this handler makes every answer arrive on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build().create(ApiService.class);
    }

    public static synchronized ApiClient getInstance() {
        Appx app = Appx.getInstance();
        // Reads the setting on every call, so a new BASE_URL takes effect on the next call.
        String url = AppUtils.getPrefs(app).getString("BASE_URL", app.getString(R.string.base_url));
        // For example, if BASE_URL changes from one address to another, a new client is built, and
        // any ApiService obtained earlier still uses the old address.
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new ApiClient(url);
        }
        return instance;
    }

    public ApiService getApi() {
        return api;
    }
}
