package com.telsatra.motunhomejs.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.telsatra.motunhomejs.R;

/**
 * 加载中 dialog. Back closes it; taps outside do not.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.hint_tv)).setText("加载中...");
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    /**
     * Returns a new dialog each time; call show() to display it.
     */
    public static LoadingDialog getInstance(Context context) {
        return new LoadingDialog(context);
    }
}
