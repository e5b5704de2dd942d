package com.telsatra.motunhomejs.popupwindow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 定位提示框: a message with a confirm button (e.g. 去开启) and a 取消 button. Both buttons close
 * the dialog and report which one was pressed.
 */
public class LocationDialog {

    public interface OnClickListener {
        void onClickListener(boolean isConfirm);
    }

    private AlertDialog dialog;
    /**
     * Read at click time, so it may be set after the dialog is shown.
     */
    private OnClickListener onClickListener;

    private LocationDialog() {
    }

    public static LocationDialog newInstance(Context context, String content, String sureText) {
        final LocationDialog locationDialog = new LocationDialog();
        locationDialog.dialog = new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        locationDialog.onClick(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        locationDialog.onClick(false);
                    }
                })
                .create();
        return locationDialog;
    }

    private void onClick(boolean isConfirm) {
        dialog.dismiss();
        if (onClickListener != null) {
            onClickListener.onClickListener(isConfirm);
        }
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void onStartDiglog() {
        dialog.show();
    }

    public void setOnClick(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
