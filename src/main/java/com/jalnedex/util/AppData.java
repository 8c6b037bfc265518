package com.jalnedex.util;

import android.content.Context;

/**
 * Keeps the app's id, its platform id and the application context for the rest of the app.
 */
public class AppData {
    private static final AppData sInstance = new AppData();

    private int appId;
    private int platformId;
    private Context context;

    public static AppData getInstance() {
        return sInstance;
    }

    public void initData(int appId, int platformId, Context context) {
        this.appId = appId;
        this.platformId = platformId;
        this.context = context;
    }
}
