/*
 * Collects up to three feedback images in a three-column grid whose list holds picked file paths
 * plus a trailing "add" placeholder cell. Tapping the placeholder checks storage and camera
 * permissions, then opens the Matisse picker sized to the free slots. onActivityResult merges the
 * returned paths and restores the placeholder, while the delete child click removes an entry and
 * restores the placeholder when the grid was full. Tapping a real image opens ImagePagerActivity
 * on all non-placeholder paths. listImg is handed to FeedBackImageAdapter and changed in place,
 * and each change is followed by notifyDataSetChanged.
 */
package com.telsatra.motunhomejs.businessmodel.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.adapter.FeedBackImageAdapter;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.img_browse.ImagePagerActivity;
import com.telsatra.motunhomejs.popupwindow.PermissionDialog;
import com.telsatra.motunhomejs.utils.AppUtils;
import com.telsatra.motunhomejs.utils.GlideEngine;
import com.telsatra.motunhomejs.utils.MyToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    FeedBackImageAdapter feedBackImageAdapter;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    int REQUEST_CODE_CHOOSE = 1;
    @BindView(R.id.image)
    ImageView imageBtn;
    @BindView(R.id.sub_btn)
    Button subBtn;

    private PermissionDialog permissionDialog;
    /**
     * Picked paths in order, with the "add" marker as the last entry whenever fewer than three
     * images are held.
     */
    List<String> listImg = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        listImg.add("add");
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        feedBackImageAdapter = new FeedBackImageAdapter(listImg, mContext);
        recyclerView.setAdapter(feedBackImageAdapter);
        feedBackImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.delete_img:
                        // With three entries and no placeholder the grid is full, so removing one
                        // frees a slot and the placeholder goes back at the end; for example,
                        // deleting b from [a, b, c] gives [a, c, add].
                        if (listImg.size() == 3) {
                            boolean isAdd = false;
                            for (String s : listImg) {
                                if (s.equals("add")) {
                                    isAdd = true;
                                }
                            }
                            if (!isAdd) {
                                listImg.remove(position);
                                listImg.add("add");
                            } else {
                                // The placeholder is already present here, so removing the entry
                                // is enough; for example, deleting a from [a, b, add] gives [b,
                                // add].
                                listImg.remove(position);
                            }

                        } else {
                            listImg.remove(position);
                        }
                        adapter.notifyDataSetChanged();
                        break;

                }
            }
        });

        feedBackImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listImg.get(position).equals("add")) {
                    getPermission();
                } else {
                    //查看大图
                    ArrayList<String> srcList = new ArrayList<String>();
                    // The placeholder sits last, so position, taken from listImg, also indexes the
                    // same image in srcList.
                    for (int i = 0; i < listImg.size(); i++) {
                        if (!listImg.get(i).equals("add")) {
                            srcList.add(listImg.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", srcList);
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                }
            }
        });

    }

    private void getPermission() {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // An empty list from AppUtils.judgeHasPermissions leads straight to the picker; otherwise
        // an explanation dialog stays up while the system prompts.
        List<String> list = AppUtils.judgeHasPermissions(this, permissions);

        if (list.size() == 0) {
            pickImage();
        } else {
            permissionDialog = new PermissionDialog(FeedBackActivity.this);
            permissionDialog.setPermissionTips("申请获取相机、存储权限");
            permissionDialog.setPermissionContent("摩豚技师版需要获取相机、存储权限，以便您使用扫码、图片或视频上传、拍照或拍摄视频等功能");
            permissionDialog.show();
            RxPermissions rxPermissions = new RxPermissions(FeedBackActivity.this);
            // RxPermissions emits a single true only when all three permissions are granted, and
            // the dialog is dismissed on either outcome.
            rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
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


    private void pickImage() {
        // Free slots are four minus the list size: [add] allows 3, [a, add] allows 2 and [a, b,
        // add] allows 1, which keeps the total at three images.
        int pickNumber = 4 - listImg.size();
        Matisse.from(FeedBackActivity.this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(pickNumber)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, getFileProviderName(FeedBackActivity.this)))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);

    }


    /**
     * The package name with ".fileprovider" appended is passed to Matisse's CaptureStrategy, whose
     * camera capture uses it to share the photo file.
     */
    private String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }


    @Override
    protected void loadData() {

    }

    @OnClick({R.id.image, R.id.sub_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image://添加图片
                break;
            case R.id.sub_btn://提交反馈
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> result = Matisse.obtainPathResult(data);
            // The placeholder is taken out before the new paths are appended so that it can be
            // re-added at the end.
            for (int i = 0; i < listImg.size(); i++) {
                if (listImg.get(i).equals("add")) {
                    listImg.remove(i);
                }
            }

            listImg.addAll(result);
            // Adding one path to [a, add] gives [a, b], size 2, so the placeholder returns; adding
            // two gives three images and no placeholder.
            if (listImg.size() <3) {
                listImg.add("add");
            }
            feedBackImageAdapter.notifyDataSetChanged();
        }
    }
}
