package com.tornevo.core;

import android.app.Application;
import android.content.Context;

/** The application: holds itself for the helpers that have no context of their own. */
public class Appx extends Application {
    private static Appx instance;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
    }

    public static Appx getInstance() {
        return instance;
    }
}
