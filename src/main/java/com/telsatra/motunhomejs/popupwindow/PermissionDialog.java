package com.telsatra.motunhomejs.popupwindow;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Explains why a permission is asked for while the system prompt is up. The caller dismisses it
 * when the answer arrives.
 */
public class PermissionDialog {
    private Context context;
    private String permissionTips = "";
    private String permissionContent = "";
    private AlertDialog dialog;

    public PermissionDialog(Context context) {
        this.context = context;
    }

    /**
     * Title, e.g. 申请获取位置权限.
     */
    public void setPermissionTips(String permissionTips) {
        this.permissionTips = permissionTips;
    }

    /**
     * Why the app needs the permission.
     */
    public void setPermissionContent(String permissionContent) {
        this.permissionContent = permissionContent;
    }

    public void show() {
        dismiss();
        dialog = new AlertDialog.Builder(context)
                .setTitle(permissionTips)
                .setMessage(permissionContent)
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
