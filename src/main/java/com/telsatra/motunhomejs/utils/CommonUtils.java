package com.telsatra.motunhomejs.utils;

import android.content.Context;

import com.telsatra.motunhomejs.base.BaseApplication;
import com.telsatra.motunhomejs.bean.UserBean;
import com.zyao89.view.zloading.ZLoadingDialog;

/**
 * Sizes, the waiting dialog and the stored user details.
 */
public class CommonUtils {

    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows a waiting dialog with the text and returns it, for the caller to dismiss.
     */
    public static ZLoadingDialog getDialog(Context context, String text) {
        ZLoadingDialog dialog = new ZLoadingDialog(context)
                .setHintText(text)
                .setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Keeps the user's mobile, nickname and avatar with the stored id.
     */
    public static void setUserData(UserBean userBean) {
        BaseApplication.mSharedPrefConfigUtil.putString("mobile", userBean.getMobile());
        BaseApplication.mSharedPrefConfigUtil.putString("nickname", userBean.getNickname());
        BaseApplication.mSharedPrefConfigUtil.putString("avatar", userBean.getAvatar());
        BaseApplication.mSharedPrefConfigUtil.commit();
    }
}
