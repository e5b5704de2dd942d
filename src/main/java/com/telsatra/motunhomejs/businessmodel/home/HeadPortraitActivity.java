/*
 * Lets the user choose one portrait image from the gallery, then take a camera photo, and has the
 * presenter compare the two faces. The returned similarity is shown as a whole percent and as
 * progress. Submitting needs both paths and a similarity of at least 65. Both files are then
 * uploaded, and the upload callback passes the returned URLs and the score to onSubmit, whose
 * success closes the screen. Gallery and camera each check storage and camera permissions first,
 * requesting them through RxPermissions behind an explanation dialog when any is missing.
 * headerFile, authFile and similar are the shared state: each new image resets similar to 0 until
 * the next comparison result arrives.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.businessmodel.contract.HeadPortraitContract;
import com.telsatra.motunhomejs.businessmodel.presenter.HeadPortraitPresenter;
import com.telsatra.motunhomejs.popupwindow.PermissionDialog;
import com.telsatra.motunhomejs.utils.AppUtils;
import com.telsatra.motunhomejs.utils.CheckUtils;
import com.telsatra.motunhomejs.utils.CommonUtils;
import com.telsatra.motunhomejs.utils.GlideEngine;
import com.telsatra.motunhomejs.utils.ImageManager;
import com.telsatra.motunhomejs.utils.MyToast;
import com.telsatra.motunhomejs.utils.PhotographUtils;
import com.telsatra.motunhomejs.view.CircleImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

/**
 * 上传头像并与拍照进行人脸比对
 */
public class HeadPortraitActivity extends BaseActivity<HeadPortraitPresenter> implements HeadPortraitContract.headPortraitView {


    @BindView(R.id.phot01_img)
    CircleImageView phot01Img;
    @BindView(R.id.head_portrait_tv)
    TextView headPortraitTv;
    @BindView(R.id.phot02_img)
    CircleImageView phot02Img;
    @BindView(R.id.photograph_tv)
    TextView photographTv;
    @BindView(R.id.similar_tv)
    TextView similarTv;
    @BindView(R.id.update_progress)
    ProgressBar progressBar;

    /**
     * Tells the gallery result apart from the camera result (CAMERA_REQUEST_CODE, 2) in
     * onActivityResult.
     */
    private int REQUEST_CODE_CHOOSE = 1;
    /**
     * Local path of the chosen portrait. The photo and submit actions stop with a toast while it
     * is empty.
     */
    private String headerFile;
    /**
     * Path of the camera photo compared with the portrait. On Android 10 and later it is resolved
     * from the capture URI, otherwise it is mCameraImagePath.
     */
    private String authFile;

    /**
     * Whole-number similarity percentage of the current portrait and photo. A new portrait or photo
     * sets it back to 0 until their comparison succeeds, which keeps the 65 check at submit failing.
     */
    private int similar = 0;

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.home_person_text30));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_head_portrait;
    }

    @Override
    protected HeadPortraitPresenter onCreatePresenter() {
        return new HeadPortraitPresenter(mContext);
    }


    @Override
    protected void loadData() {

    }


    /**
     * Loading dialog for comparison, upload and submit. Each result callback dismisses it when it
     * is set.
     */
    private ZLoadingDialog dialog;


    @OnClick({R.id.head_portrait_tv, R.id.photograph_tv, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_portrait_tv:
                requestHeadPortrait();
                break;
            case R.id.photograph_tv:
                // A photo is only taken once a portrait exists, since the comparison needs both
                // paths.
                if (CheckUtils.isEmpty(headerFile)) {
                    MyToast.s(mContext.getResources().getString(R.string.home_person_text31));
                    return;
                }
                checkPermissionAndCamera();
                break;
            case R.id.sure_btn:
                if (CheckUtils.isEmpty(headerFile)) {
                    MyToast.s(mContext.getResources().getString(R.string.home_person_text31));
                    return;
                }

                if (CheckUtils.isEmpty(authFile)) {
                    MyToast.s(mContext.getResources().getString(R.string.home_person_text40));
                    return;
                }

                // Example: a comparison result of "64.99" truncates to 64 and is refused, while
                // "65.2" becomes 65 and is accepted.
                if(similar>=65){
                    // This dialog stays up through both the upload and the submit request. It is
                    // closed by onSubmitSuccess or onFail.
                    dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.home_person_text32));
                    mPresenter.onUploadImage(headerFile, authFile);
                }else{
                    MyToast.s(mContext.getResources().getString(R.string.home_person_text39));
                }

                break;
        }
    }


    private void pickImage() {
        // Opens the gallery for exactly one image with in-picker capture off. The chosen path
        // returns to onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)
                .capture(false)
                .captureStrategy(new CaptureStrategy(false, getFileProviderName(this)))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    private String getFileProviderName(Context context) {
        // Authority handed to the picker's capture strategy. openCamera builds the same authority
        // inline for FileProvider.
        return context.getPackageName() + ".fileprovider";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled pick or capture leaves the paths, the images and
        // the score as they were.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> pathResult_list = Matisse.obtainPathResult(data);
            if (pathResult_list != null && pathResult_list.size() > 0) {
                ImageManager.getInstance().loadImage(mContext, pathResult_list.get(0), phot01Img);
                headerFile = pathResult_list.get(0);
                // A new portrait invalidates any earlier score, so submit is refused until a new
                // comparison result arrives.
                similar = 0;
            } else {
                MyToast.s(mContext.getResources().getString(R.string.home_person_text31));
            }

        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            // Resets the score before the new photo is compared, so an old result cannot pass the
            // 65 check.
            similar = 0;

            // On Android 10 and later the camera wrote to the content URI from openCamera, so the
            // photo's path is recovered from mCameraUri. This branch opens no loading dialog.
            if (isAndroidQ) {
                // Android 10 使用图片uri加载
                phot02Img.setImageURI(mCameraUri);
                authFile = PhotographUtils.getRealFilePath(mContext, mCameraUri);
                mPresenter.onFaceJiance(headerFile, authFile);
            } else {
                // 使用图片路径加载
                ImageManager.getInstance().loadImage(mContext, mCameraImagePath, phot02Img);
                authFile = mCameraImagePath;
                // The comparison needs both paths. If either is empty, a toast is shown and no
                // request is made.
                if (CheckUtils.isEmpty(headerFile) || CheckUtils.isEmpty(authFile)) {
                    MyToast.s(mContext.getResources().getString(R.string.home_person_text31));
                    return;
                }
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.home_person_text332));
                mPresenter.onFaceJiance(headerFile, authFile);
            }
        }
    }

    //申请相册授权
    private PermissionDialog permissionDialog;

    /**
     * Opens the picker at once when every listed permission is already held. Otherwise it shows
     * the explanation dialog and requests the permissions, picking only if all of them are
     * granted.
     */
    private void requestHeadPortrait() {
        String[] permissons = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        List<String> noPermissons = AppUtils.judgeHasPermissions(this, permissons);
        if (noPermissons.size() == 0) {
            pickImage();
        } else {
            permissionDialog = new PermissionDialog(this);
            permissionDialog.setPermissionTips("申请获取相机、存储权限");
            permissionDialog.setPermissionContent("摩豚技师版需要获取相机、存储权限，以便您使用扫码、图片或视频上传、拍照或拍摄视频等功能");
            permissionDialog.show();
            RxPermissions rxPermissions = new RxPermissions(this);
            // request emits a single Boolean, which is true only when every requested permission
            // was granted.
            rxPermissions.request(permissons).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // The explanation dialog closes whatever the outcome.
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                    }
                    if (aBoolean) {
                        pickImage();
                    } else {
                        MyToast.s("请打开相机权限");
                    }
                }
            });
        }
    }



    //拍照
    private void checkPermissionAndCamera() {
        // Same permission set and flow as requestHeadPortrait, ending in openCamera instead of the
        // picker.
        String[] permissons = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        List<String> noPermissons = AppUtils.judgeHasPermissions(this, permissons);
        if (noPermissons.size() == 0) {
            openCamera();
        } else {
            permissionDialog = new PermissionDialog(this);
            permissionDialog.setPermissionTips("申请获取相机、存储权限");
            permissionDialog.setPermissionContent("摩豚技师版需要获取相机、存储权限，以便您使用扫码、图片或视频上传、拍照或拍摄视频等功能");
            permissionDialog.show();

            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(permissons).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                    }
                    if (aBoolean) {
                        openCamera();
                    } else {
                        MyToast.s("请打开相机权限");
                    }
                }
            });
        }
    }

    /**
     * Receives the similarity as text. An empty value only closes the dialog, and the score keeps
     * its value, which is 0 after any new image.
     */
    @Override
    public void onFaceJianceSuccess(String similar) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if(CheckUtils.isEmpty(similar))
            return;

        progressBar.setVisibility(View.VISIBLE);
        //保留两位小数
        this.similar = get2Num(similar).intValue();
        progressBar.setProgress(this.similar);
        similarTv.setText("相似度 " + this.similar + "%");
    }

    @Override
    public void onUploadImageSuccess(List<String> url) {
        // Needs at least two URLs. The first two are passed to onSubmit in the order returned,
        // with the score as a string such as "87".
        if (url != null && url.size() > 1) {
            mPresenter.onSubmit(url.get(0), url.get(1),this.similar+"");
        }
    }

    @Override
    public void onSubmitSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }


    @Override
    public void onFail(int type) {
        // Type 99 also shows an image-too-large toast. Every type closes the dialog when one is
        // shown.
        if(type==99){
            MyToast.s("图片过大");
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Request code for the capture intent, distinct from REQUEST_CODE_CHOOSE.
     */
    int CAMERA_REQUEST_CODE = 2;
    /**
     * Evaluated once per instance. It selects URI-based saving and loading on Android 10 (API 29)
     * and later.
     */
    private boolean isAndroidQ = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;

    /**
     * Absolute path of the file the camera writes to below Android 10. onActivityResult loads and
     * compares it.
     */
    private String mCameraImagePath;
    /**
     * URI handed to the camera. On Android 10 and later it is read back to find the photo.
     */
    private Uri mCameraUri;

    private void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no installed app can handle the capture intent, nothing happens.
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            if (isAndroidQ) {
                // 适配android 10
                photoUri = PhotographUtils.createImageUri(mContext);

            } else {
                File photoFile = null;
                try {
                    // If file creation throws, the trace is printed, photoUri stays null and the
                    // camera is not started.
                    photoFile = PhotographUtils.createImageFile(mContext);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this,
                                getPackageName() + ".fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }


            }
            // Stored even when null, so mCameraUri always matches the most recent attempt.
            mCameraUri = photoUri;
            if (photoUri != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write the photo into the supplied URI.
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(captureIntent, CAMERA_REQUEST_CODE);
            }


        }
    }

    /**
     * 保留两位小数
     */
    private BigDecimal get2Num(String value) {
        String number = value;
        // Null, blank or "null" input counts as zero. Any other non-numeric text makes the
        // BigDecimal constructor throw NumberFormatException.
        if (value == null || "".equalsIgnoreCase(value.trim()) || "null".equalsIgnoreCase(value.trim()))
            number = "0";
        // ROUND_HALF_UP at two places: "1.005" becomes 1.01 and "1.004" becomes 1.00.
        return new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
