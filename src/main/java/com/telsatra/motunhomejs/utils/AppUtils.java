/*
 * Permission checks and the app's version name, both read through the given Context.
 */
package com.telsatra.motunhomejs.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission and version helpers.
 */
public class AppUtils {

    /**
     * Returns the permissions not yet granted; empty when all are.
     */
    public static List<String> judgeHasPermissions(Context context, String[] permissions) {
        // Granted permissions are skipped, so an empty result means every requested one is held;
        // an empty input array also yields an empty list.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found gives an empty string instead of an exception.
            return "";
        }
    }
}
