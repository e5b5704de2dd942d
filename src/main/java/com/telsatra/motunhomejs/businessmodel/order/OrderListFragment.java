/*
 * Shows one status-filtered list of orders page by page and lets the user act on an order through
 * a confirmation popup. Refresh and load-more ask the presenter for a page at offset skip, and
 * onGetOrderListSuccess replaces or extends the list that the adapter shares. Tapping an order's
 * action button records the order and an operation code, and the popup's confirm button makes the
 * matching presenter call. Each success callback reloads from offset zero. Starting service takes
 * a photo, uploads it, then sends the order id, coordinates and the first returned image URL.
 */
package com.telsatra.motunhomejs.businessmodel.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.adapter.OrderListItemAdapter;
import com.telsatra.motunhomejs.base.BaseFragment;
import com.telsatra.motunhomejs.bean.OrderListBean;
import com.telsatra.motunhomejs.businessmodel.contract.OrderContract;
import com.telsatra.motunhomejs.businessmodel.presenter.OrderPresenter;
import com.telsatra.motunhomejs.config.Constants;
import com.telsatra.motunhomejs.popupwindow.DialogPopwindow;
import com.telsatra.motunhomejs.popupwindow.PermissionDialog;
import com.telsatra.motunhomejs.utils.AppUtils;
import com.telsatra.motunhomejs.utils.CheckUtils;
import com.telsatra.motunhomejs.utils.CommonUtils;
import com.telsatra.motunhomejs.utils.MyToast;
import com.telsatra.motunhomejs.utils.PhotographUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment<OrderPresenter> implements OrderContract.orderView {
    OrderListItemAdapter adapter;
    /**
     * The adapter is built on this same list object, so clearing or adding here changes what it
     * shows once notified. Reassigning the field would detach the two.
     */
    List<OrderListBean> list = new ArrayList<>();
    /**
     * Offset of the page to fetch. It is 0 for a full reload, rises by Constants.SIZE per
     * load-more, and falls back by the same amount when that page fails with code 0.
     */
    int skip = 0;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Status filter read from the "type" argument. -1 means no filter and is sent as an empty
     * string; any other value is sent as its decimal text.
     */
    int type;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    ZLoadingDialog dialog;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;
    DialogPopwindow dialogPopwindow;
    /**
     * Order whose action button was tapped last. Both the popup's confirm handler and the upload
     * callback read it, so it must still be that order when the camera round trip ends.
     */
    OrderListBean orderSelectBean;
    /**
     * Operation for the popup's confirm button: 1 start service, 2 delete, 3 set out, 4 arrive. It
     * starts at 1 and keeps its value until another action button sets it.
     */
    private int operateFlag = 1;
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) { // 提示弹框
                case R.id.cancel_tv: // 取消
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv: // 确定
                    // Starting service needs a photo first, so confirming only begins the
                    // permission and camera step; the presenter is called after the upload.
                    if (operateFlag == 1) { // 开始服务
                      checkPermissionAndCamera();
                    } else if (operateFlag == 2) { // 删除订单
                        // The loading dialog is kept in a field so whichever success or failure
                        // callback comes back can dismiss it.
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.mine_servicetime_text05));
                        mPresenter.onDelOrder(orderSelectBean.getId());
                    } else if (operateFlag == 3) { // 出发
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.mine_servicetime_text05));
                        mPresenter.onStartSetOut(orderSelectBean.getId());
                    } else if (operateFlag == 4) { // 到达
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.mine_servicetime_text05));
                        mPresenter.onArrive(orderSelectBean.getId());
                    }
                    // The popup closes for every flag, including 1, where the permission dialog or
                    // the camera takes over.
                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };
    private PermissionDialog permissionDialog;
    private String mCameraImagePath;
    private Uri mCameraUri;
    public boolean isAndroidQ=false;
    public int CAMERA_REQUEST_CODE=2;
    /**
     * The filter travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static OrderListFragment newInstance(int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        type = getArguments().getInt("type");
        refresh.autoRefresh();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderListItemAdapter(list, mContext);
        recyclerview.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at offset zero, so onGetOrderListSuccess replaces the
                // rows instead of appending.
                skip = 0;
                if (type == -1) {
                    mPresenter.onOrderListData(skip, "");
                } else {
                    mPresenter.onOrderListData(skip, type + "");
                }

            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example with SIZE 10: two load-mores ask for offsets 10 and 20; if the page at
                // 20 fails, onFail returns skip to 10.
                skip += Constants.SIZE;
                if (type == -1) {
                    mPresenter.onOrderListData(skip, "");
                } else {
                    mPresenter.onOrderListData(skip, type + "");
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListBean bean = list.get(position);
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent); // 跳转订单详情
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                orderSelectBean = list.get(position);
                switch (view.getId()) {
                    case R.id.order_one_tv:
                        // Status picks the action: 2 offers set out (flag 3), 2.5 offers arrival
                        // (flag 4), -2 or 4 offers deletion (flag 2), and 2.6 offers start of
                        // service (flag 1). Any other status opens no popup and leaves the flag
                        // unchanged.
                        if (orderSelectBean.getStatus() == 2) { // 出发
                            dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().getString(R.string.order_text45),
                                    mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.sure));
                            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                            operateFlag = 3;
                        } else if (orderSelectBean.getStatus() == 2.5) { // 已出发
                            dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().getString(R.string.order_text46),
                                    mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.sure));
                            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                            operateFlag = 4;
                        }else if (orderSelectBean.getStatus()==-2||orderSelectBean.getStatus()==4){
                            operateFlag=2;
                            dialogPopwindow = new DialogPopwindow(mContext,onClickListener, mContext.getResources().getString(R.string.order_text40),
                                    mContext.getResources().getString(R.string.cancel),mContext.getResources().getString(R.string.sure));
                            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                        }else if (orderSelectBean.getStatus()==2.6){ // 开始服务
                            dialogPopwindow=new DialogPopwindow(mContext,onClickListener,mContext.getResources().getString(R.string.order_text36),
                                    mContext.getResources().getString(R.string.cancel),mContext.getResources().getString(R.string.sure));
                            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                            operateFlag=1;
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order_list;
    }

    /**
     * Runs the same upload step as onActivityResult for a path already stored. It does nothing
     * unless CheckUtils.checkStringNoNull accepts mCameraImagePath.
     */
    public void startService(){
        if (CheckUtils.checkStringNoNull(mCameraImagePath)){
            dialog= CommonUtils.getDialog(mContext,getResources().getString(R.string.mine_servicetime_text05));
            mPresenter.onUploadImage(mCameraImagePath);
        }
    }
    @Override
    protected void updateViews() {

    }

    @Override
    protected OrderPresenter onCreatePresenter() {
        return new OrderPresenter(mContext);
    }

    @Override
    public void onGetOrderListSuccess(List<OrderListBean> list) {
        // skip 0 marks a first page: old rows are dropped and the empty-state view is chosen from
        // this page alone. Later pages only end the load-more animation.
        if (skip == 0) {
            this.list.clear();
            refresh.finishRefresh();
            if (list.size() == 0) {
                nodataLv.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }else {
                nodataLv.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }
        } else {
            refresh.finishLoadMore();
        }
        // The parameter shadows the field, so this.list is the adapter's list. New rows are
        // appended in both cases and the whole list is redrawn.
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int ac) {
        if (dialog!=null){
            dialog.dismiss();
        }
        // Only code 0 is handled as a list-loading failure; other codes just close the loading
        // dialog.
        if (ac == 0) {
            if (skip == 0) {
                refresh.finishRefresh();
            } else {
                skip -= Constants.SIZE; // the failed page is asked for again
                refresh.finishLoadMore();
            }
        }
    }

    @Override
    public void onStartServiceSuccess() {
        if (dialog!=null){
            dialog.dismiss();
        }
        skip=0;
        if (type == -1) {
            mPresenter.onOrderListData(skip, "");
        } else {
            mPresenter.onOrderListData(skip, type + "");
        }
    }

    @Override
    public void onDelSuccess() {
        if (dialog!=null){
            dialog.dismiss();
        }
        skip=0;
        if (type == -1) {
            mPresenter.onOrderListData(skip, "");
        } else {
            mPresenter.onOrderListData(skip, type + "");
        }
    }

    @Override
    public void onStartSetOutSuccess() {
        if (dialog!=null){
            dialog.dismiss();
        }
        skip=0;
        if (type == -1) {
            mPresenter.onOrderListData(skip, "");
        } else {
            mPresenter.onOrderListData(skip, type + "");
        }
    }

    @Override
    public void onArriveSuccess() {
        if (dialog!=null){
            dialog.dismiss();
        }
        skip=0;
        if (type == -1) {
            mPresenter.onOrderListData(skip, "");
        } else {
            mPresenter.onOrderListData(skip, type + "");
        }
    }

    @Override
    public void onUploadImageSuccess(List<String> list) {
        // The location is sent as "longitude,latitude" from Constants, and only the first uploaded
        // URL is used, so the list needs at least one entry.
        String location = Constants.LNG + "," + Constants.LAT;
        mPresenter.onStartService(orderSelectBean.getId(),location,list.get(0));
    }
    /**
     * 刷新数据
     */
    public void onRefreshData(){
        // Unlike the other reload paths, this public one checks mPresenter, so a call while no
        // presenter is set only resets skip.
        skip = 0;
        if (type == -1) {
            if (mPresenter != null) {
                mPresenter.onOrderListData(skip, "");
            }
        } else {
            if (mPresenter != null) {
                mPresenter.onOrderListData(skip, type + "");
            }
        }

    }
    /**
     * 检查相机是否拥有相机、存储权限
     */
    private void checkPermissionAndCamera() {
        String[] cemeraPermissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // An empty list from AppUtils.judgeHasPermissions is taken to mean all three permissions
        // are held, and the camera opens at once.
        List<String> permissions = AppUtils.judgeHasPermissions(getActivity(), cemeraPermissions);
        if (permissions.size() == 0) {// 有权限
            openCamera();
        } else {
            // This explanation dialog stays up during the system request and is dismissed in the
            // callback whatever the answer.
            permissionDialog = new PermissionDialog(getActivity());
            permissionDialog.setPermissionTips("申请获取相机、存储权限");
            permissionDialog.setPermissionContent("摩豚技师版需要获取相机、存储权限，以便您使用扫码、图片或视频上传、拍照或拍摄视频等功能");
            permissionDialog.show();
            RxPermissions mRxPermission = new RxPermissions(this);
            mRxPermission
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (permissionDialog != null) {
                                permissionDialog.dismiss();
                            }
                            // RxPermissions' request emits true only when every requested
                            // permission is granted. Denying any of the three shows the toast and
                            // opens no camera.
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
     * 打开相机
     */
    private void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机
        if (captureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            Uri photoUri = null;
            if (isAndroidQ) {
                // 适配android 10
                photoUri = PhotographUtils.createImageUri(mContext);
            } else {
                File photoFile = null;
                try {
                    photoFile = PhotographUtils.createImageFile(mContext);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    // The path is stored before the camera starts so onActivityResult can upload
                    // the file the camera writes into.
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //适配android 7
                        photoUri = FileProvider.getUriForFile(getActivity(),
                                getActivity().getPackageName() + ".fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            mCameraUri = photoUri;
            if (photoUri != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Gives the camera app write access to the content Uri so it can save the photo
                // there.
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(captureIntent, CAMERA_REQUEST_CODE);
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST_CODE) { // 拍照
            // A cancelled capture returns another result code, so nothing is uploaded and the
            // order keeps its status.
            if (resultCode == Activity.RESULT_OK) {
                if (CheckUtils.checkStringNoNull(mCameraImagePath)){
                    dialog= CommonUtils.getDialog(mContext,getResources().getString(R.string.mine_servicetime_text05));
                    mPresenter.onUploadImage(mCameraImagePath);
                }
            }
        }
    }
}
