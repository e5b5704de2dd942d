package com.telsatra.motunhomejs.utils;

import android.content.Context;

import com.flyco.dialog.widget.ActionSheetDialog;

/**
 * Builds and shows a bottom action sheet.
 */
public class ActionSheetDialogUtils {

    /**
     * Shows an action sheet with the given items and returns it, so the caller can set the item
     * click listener and dismiss it.
     */
    public static ActionSheetDialog getActionSheetDialog(Context context, boolean titleShow, String[] items) {
        ActionSheetDialog dialog = new ActionSheetDialog(context, items, null);
        dialog.isTitleShow(titleShow);
        dialog.show();
        return dialog;
    }
}
