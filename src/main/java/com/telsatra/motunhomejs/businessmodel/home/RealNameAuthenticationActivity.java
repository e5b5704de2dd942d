/*
 * Collects a person's name, ID number and photos of both sides of an identity card, then submits
 * them through its presenter in two stages. Each photo button checks storage and camera
 * permissions, requesting them with an explanatory dialog if any are missing. It then opens a
 * Matisse picker for one image, and the picked path is stored in file1 or file2 according to the
 * request code. Submit validates all four inputs, shows a loading dialog and uploads both images.
 * onUploadImageSuccess then submits the two returned values with the name and ID number, and
 * onSubmitSuccess or onFail closes the dialog.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.businessmodel.contract.RealNameAuthenticationContract;
import com.telsatra.motunhomejs.businessmodel.presenter.RealNameAuthenticationPresenter;
import com.telsatra.motunhomejs.popupwindow.PermissionDialog;
import com.telsatra.motunhomejs.utils.AppUtils;
import com.telsatra.motunhomejs.utils.CheckUtils;
import com.telsatra.motunhomejs.utils.CommonUtils;
import com.telsatra.motunhomejs.utils.GlideEngine;
import com.telsatra.motunhomejs.utils.ImageManager;
import com.telsatra.motunhomejs.utils.MyToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Acts as the view side of the contract; the presenter calls back onUploadImageSuccess,
 * onSubmitSuccess and onFail.
 */
public class RealNameAuthenticationActivity extends BaseActivity<RealNameAuthenticationPresenter> implements RealNameAuthenticationContract.realnameView {
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.idcard_et)
    EditText idcardEt;
    @BindView(R.id.positive_btn)
    Button positiveBtn;
    @BindView(R.id.idcard_positive_img)
    ImageView idcardPositiveImg;
    @BindView(R.id.reverse_btn)
    Button reverseBtn;
    @BindView(R.id.idcard_reverse_img)
    ImageView idcardReverseImg;

    /**
     * Request codes passed to Matisse. onActivityResult uses them to decide which side of the card
     * a picked image belongs to.
     */
    int REQUEST_CODE_CHOOSE_01 = 0x01;
    int REQUEST_CODE_CHOOSE_02 = 0x02;
    /**
     * Created on submit and dismissed by either result callback. It stays null until the first
     * submit that passes validation.
     */
    ZLoadingDialog dialog;
    private PermissionDialog permissionDialog;
    /**
     * Local path of the front-side image, set only after a successful pick. file2 holds the back
     * side's path the same way.
     */
    String file1;
    String file2;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.home_person_text20));
    }

    /**
     * Nothing is fetched up front; the form starts empty.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected RealNameAuthenticationPresenter onCreatePresenter() {
        return new RealNameAuthenticationPresenter(mContext);
    }

    /**
     * sub_btn has no bound field, only this click binding.
     */
    @OnClick({R.id.positive_btn, R.id.reverse_btn, R.id.sub_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.positive_btn:
                getPermission(REQUEST_CODE_CHOOSE_01);
                break;
            case R.id.reverse_btn:
                getPermission(REQUEST_CODE_CHOOSE_02);
                break;
            case R.id.sub_btn:
                String name = nameEt.getText().toString();
                String idCard = idcardEt.getText().toString();
                // The checks run in screen order and stop at the first input
                // CheckUtils.checkStringNoNull rejects, so each tap shows one toast. For example,
                // with a name filled in but no ID number, only the ID-number prompt appears.
                if (!CheckUtils.checkStringNoNull(name)) {
                    MyToast.s(mContext.getResources().getString(R.string.home_person_text21));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(idCard)) {
                    MyToast.s(mContext.getResources().getString(R.string.home_person_text22));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(file1)) {
                    MyToast.s(mContext.getResources().getString(R.string.home_person_text23));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(file2)) {
                    MyToast.s(mContext.getResources().getString(R.string.home_person_text24));
                    return;
                }
                // The loading dialog appears before the upload starts and stays until the
                // presenter reports success or failure.
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.mine_servicetime_text05));
                mPresenter.onUploadImage(file1, file2);
                break;
        }
    }

    private void getPermission(int type) {
        // judgeHasPermissions returns which of the three permissions are not yet granted. An empty
        // list skips the dialog and opens the picker at once.
        List<String> list = AppUtils.judgeHasPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        if (list.size() == 0) {
            pickImage(type);
            return;
        }
        // The explanation dialog is shown alongside the system request and closed in the result
        // callback below.
        permissionDialog = new PermissionDialog(this);
        permissionDialog.setPermissionTips("申请获取相机、存储权限");
        permissionDialog.setPermissionContent("摩豚技师版需要获取相机、存储权限，以便您使用扫码、图片或视频上传、拍照或拍摄视频等功能");
        permissionDialog.show();
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions emits a single Boolean that is true only when all three permissions are
        // granted. If any is denied, the user sees a toast and no picker opens.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
                if (granted) {
                    pickImage(type);
                } else {
                    MyToast.s("请打开相机权限");
                }
            }
        });
    }

    /**
     * Allows one image, chosen from the gallery or taken with the camera. requestCode comes back
     * unchanged in onActivityResult and selects the target slot.
     */
    private void pickImage(int requestCode) {
        Matisse.from(RealNameAuthenticationActivity.this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, getFileProviderName(this)))//存储到哪里
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
    }

    /**
     * Must equal the authority under which a FileProvider is declared for this package; otherwise
     * camera capture cannot obtain a file URI.
     */
    private String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick fails the RESULT_OK test and leaves the earlier path and preview
        // unchanged. maxSelectable(1) is why only index 0 is read.
        if (requestCode == REQUEST_CODE_CHOOSE_01 && resultCode == RESULT_OK) {
            List<String> strings = Matisse.obtainPathResult(data);
            ImageManager.getInstance().loadImage(mContext, strings.get(0), idcardPositiveImg);
            file1 = strings.get(0);
        } else if (requestCode == REQUEST_CODE_CHOOSE_02 && resultCode == RESULT_OK) {
            List<String> strings = Matisse.obtainPathResult(data);
            ImageManager.getInstance().loadImage(mContext, strings.get(0), idcardReverseImg);
            file2 = strings.get(0);
        }
    }

    @Override
    public void onUploadImageSuccess(List<String> list) {
        // Continues only when exactly two values come back, taken in the order the files were
        // uploaded: front, then back.
        if (list != null && list.size() == 2) {
            String name = nameEt.getText().toString();
            String idCard = idcardEt.getText().toString();
            mPresenter.onSubmit(list.get(0), list.get(1), name, idCard);
        }
    }

    @Override
    public void onSubmitSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        MyToast.s(mContext.getResources().getString(R.string.mine_servicetime_text06));
        // Closes the screen after a successful submission, returning the user to the previous
        // screen.
        finish();
    }

    @Override
    public void onFail(int code) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
