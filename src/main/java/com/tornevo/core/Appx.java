package com.tornevo.core;

import android.app.Application;

/** The application: holds itself for the helpers that have no context of their own. */
public class Appx extends Application {
    private static Appx instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Appx getInstance() {
        return instance;
    }
}
