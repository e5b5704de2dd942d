package com.telsatra.motunhomejs.utils;

import android.widget.Toast;

import com.telsatra.motunhomejs.base.BaseApplication;

/**
 * Short toasts from anywhere in the app.
 */
public class MyToast {

    public static void s(String text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
