package com.telsatra.motunhomejs.base;

import android.app.Application;

import com.telsatra.motunhomejs.utils.SharedPrefConfigUtil;

/**
 * Keeps the app's preferences and the chosen service city for every screen.
 */
public class BaseApplication extends Application {
    public static SharedPrefConfigUtil mSharedPrefConfigUtil;
    /**
     * The service city chosen on the region screen, shown as current by CitySelectActivity.
     */
    public static String CITY = "";
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mSharedPrefConfigUtil = new SharedPrefConfigUtil(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
