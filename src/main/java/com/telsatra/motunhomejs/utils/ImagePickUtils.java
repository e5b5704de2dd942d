/*
 * Opens the Matisse image picker after making sure the storage and camera permissions are held. If
 * they already are, the picker opens at once; otherwise an explanation dialog stays up during the
 * system prompt, and the picker opens only when all are granted. The chosen images come back to
 * the activity under requestCode.
 */
package com.telsatra.motunhomejs.utils;

import android.Manifest;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.FragmentActivity;

import com.telsatra.motunhomejs.popupwindow.PermissionDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * Opens the image picker for the profile editors, asking for the camera and storage permissions
 * first as FeedBackActivity does. The paths come back to the activity's onActivityResult.
 */
public class ImagePickUtils {

    public static void pick(final FragmentActivity activity, final int maxSelectable, final int requestCode) {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // An empty missing list means every permission is already held, so neither the dialog nor
        // the system prompt is shown.
        if (AppUtils.judgeHasPermissions(activity, permissions).size() == 0) {
            open(activity, maxSelectable, requestCode);
            return;
        }
        final PermissionDialog permissionDialog = new PermissionDialog(activity);
        permissionDialog.setPermissionTips("申请获取相机、存储权限");
        permissionDialog.setPermissionContent("摩豚技师版需要获取相机、存储权限，以便您使用扫码、图片或视频上传、拍照或拍摄视频等功能");
        permissionDialog.show();
        // RxPermissions' request emits true only when every listed permission is granted; a single
        // refusal gives false and the toast.
        new RxPermissions(activity).request(permissions).subscribe(granted -> {
            permissionDialog.dismiss();
            if (granted) {
                open(activity, maxSelectable, requestCode);
            } else {
                MyToast.s("请打开相机权限");
            }
        });
    }

    private static void open(FragmentActivity activity, int maxSelectable, int requestCode) {
        // Capture is offered in the grid and the photo is written through the app's fileprovider
        // authority (package name plus .fileprovider), with false keeping it out of public
        // storage; picks are numbered and capped at maxSelectable.
        Matisse.from(activity)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(maxSelectable)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, activity.getPackageName() + ".fileprovider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
    }
}
