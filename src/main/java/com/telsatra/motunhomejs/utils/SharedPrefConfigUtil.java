/*
 * Wraps one private preferences file, motun_config, reading straight from it and writing through a
 * single shared editor. Puts and clear() are only staged until commit(), which writes them
 * synchronously and returns whether it succeeded.
 */
package com.telsatra.motunhomejs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. Writes gather in one editor until commit(), so clear() followed by a put
 * keeps that put.
 */
public class SharedPrefConfigUtil {
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    public SharedPrefConfigUtil(Context context) {
        preferences = context.getSharedPreferences("motun_config", Context.MODE_PRIVATE);
        // The one editor lives as long as this object, so puts from every caller land in the same
        // pending batch.
        editor = preferences.edit();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void clear() {
        editor.clear();
    }

    public boolean commit() {
        return editor.commit();
    }
}
