/*
 * Shows the current user's profile screen and routes its rows to other screens. initViews asks the
 * presenter for the user record under the id stored in shared preferences. onSuccess fills the
 * avatar, verification label, store and order count, and keeps the UserBean that later clicks
 * read; for a user with a merchantId it also requests store details, which onGetShopDetailsSuccess
 * keeps. onViewClicked sends each tapped row to an activity, a confirmation dialog or the location
 * flow. That flow checks permission, then the system location switch, then takes one location fix
 * before opening the service region screen.
 */
package com.telsatra.motunhomejs.businessmodel.main_fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseApplication;
import com.telsatra.motunhomejs.base.BaseFragment;
import com.telsatra.motunhomejs.bean.CityBean;
import com.telsatra.motunhomejs.bean.DictListByTypeBean;
import com.telsatra.motunhomejs.bean.ShopContentBean;
import com.telsatra.motunhomejs.bean.UserBean;
import com.telsatra.motunhomejs.businessmodel.MainActivity;
import com.telsatra.motunhomejs.businessmodel.contract.PersonInfoContract;
import com.telsatra.motunhomejs.businessmodel.home.PersonInfoActivity;
import com.telsatra.motunhomejs.businessmodel.login_register.LoginActivity;
import com.telsatra.motunhomejs.businessmodel.mine.JoinMerchantsActivity;
import com.telsatra.motunhomejs.businessmodel.mine.QRCodeActivity;
import com.telsatra.motunhomejs.businessmodel.mine.RenzhengSelectActivity;
import com.telsatra.motunhomejs.businessmodel.mine.ServiceProjectActivity;
import com.telsatra.motunhomejs.businessmodel.mine.ServiceRegionGaoDeActivity;
import com.telsatra.motunhomejs.businessmodel.mine.SettingActivity;
import com.telsatra.motunhomejs.businessmodel.presenter.PersonInfoPresenter;
import com.telsatra.motunhomejs.config.Constants;
import com.telsatra.motunhomejs.net.UrlAddress;
import com.telsatra.motunhomejs.popupwindow.DialogPopwindow;
import com.telsatra.motunhomejs.popupwindow.LocationDialog;
import com.telsatra.motunhomejs.popupwindow.NotAddShopPopupwindow;
import com.telsatra.motunhomejs.popupwindow.PermissionDialog;
import com.telsatra.motunhomejs.utils.AppUtils;
import com.telsatra.motunhomejs.utils.CheckUtils;
import com.telsatra.motunhomejs.utils.CommonUtils;
import com.telsatra.motunhomejs.utils.ImageManager;
import com.telsatra.motunhomejs.utils.LocationUtils;
import com.telsatra.motunhomejs.utils.MyToast;
import com.telsatra.motunhomejs.view.CircleImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<PersonInfoPresenter> implements PersonInfoContract.personInfoView {

    @BindView(R.id.photo_img)
    CircleImageView photoImg;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.renzheng_tv)
    TextView renzhengTv;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.info_rl)
    RelativeLayout infoRl;
    @BindView(R.id.edit_lv)
    LinearLayout editLv;
    @BindView(R.id.service_time_img)
    TextView serviceTimeImg;
    @BindView(R.id.service_project_tv)
    TextView serviceProjectTv;
    @BindView(R.id.location_permission_tv)
    TextView locationPermissionTv;
    @BindView(R.id.jssc_tv)
    TextView jsscTv;
    @BindView(R.id.about_me_tv)
    TextView aboutMeTv;
    @BindView(R.id.add_shop_tv)
    TextView addShopTv;
    @BindView(R.id.join_merchants_tv)
    TextView joinMerchantsTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.news_img)
    ImageView newsImg;
    /**
     * Shown while the system permission prompt is up, and dismissed when the result arrives.
     */
    private PermissionDialog permissionDialog;
    /**
     * Null until onGetShopDetailsSuccess runs, which follows only for a user with a merchantId;
     * until then the add_shop_tv click does nothing.
     */
    private ShopContentBean shopDetailModel;
    /**
     * Read by both the call dialog text and callPhone, so it is set just before normalCallPhone.
     */
    private String phoneNum;
    /***
     * 退出登录与拨打电话的弹窗
     */
    DialogPopwindow dialogPopwindow;
    /**
     * Latest user record from onSuccess and null until the first load finishes; every click path
     * that reads it checks for null first.
     */
    UserBean userBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        // The presenter answers through onSuccess, which fills this screen; setRefreshData repeats
        // the same request.
        String id = BaseApplication.mSharedPrefConfigUtil.getString("id ", "");
        mPresenter.onGetData(id);
    }

    @Override
    protected PersonInfoPresenter onCreatePresenter() {
        return new PersonInfoPresenter(mContext);
    }

    @Override
    protected void updateViews() {

    }

    /**
     * One handler serves all ten listed rows, and the switch on the tapped view's id picks the
     * action.
     */
    @OnClick({R.id.about_me_tv, R.id.add_shop_tv, R.id.join_merchants_tv, R.id.jssc_tv, R.id.quit_login_tv, R.id.service_project_tv, R.id.location_permission_tv, R.id.service_time_img
    , R.id.service_region_tv,R.id.yaoqingyoujiang_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_me_tv:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            // Needs the store details from onGetShopDetailsSuccess; the licence path is passed to
            // the next screen under the key zizhiPath.
            case R.id.add_shop_tv://门店信息
                if (shopDetailModel != null) {
                    Intent intent = new Intent(mContext, RenzhengSelectActivity.class);
                    intent.putExtra("zizhiPath", shopDetailModel.getLicence());
                    startActivity(intent);
                }
                break;
            case R.id.join_merchants_tv:
                // A user already tied to a store opens PersonInfoActivity, otherwise
                // JoinMerchantsActivity; both receive the UserBean as a Parcelable under the key
                // userBean.
                if (userBean!=null){
                    if (CheckUtils.checkStringNoNull(userBean.getMerchantId())){//已经加入门店
                        Intent intent = new Intent(mContext, PersonInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("userBean", userBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(mContext, JoinMerchantsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("userBean", userBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.jssc_tv:
                // phoneNum must be set before normalCallPhone, since both the dialog text and
                // callPhone read it.
                phoneNum="15500000000";
                normalCallPhone();
                break;
            case R.id.location_permission_tv://定位权限设置
                toSelfSetting(mContext);
                break;
            case R.id.quit_login_tv://退出登录
                // dialogPopwindow is shared with the call dialog, so the listeners always dismiss
                // whichever of the two dialogs was opened last.
                dialogPopwindow = new DialogPopwindow(mContext, onLogoutClickListener, mContext.getResources().getString(R.string.mine_servicetime_text17), mContext.getResources().getString(R.string.cancel),
                        mContext.getResources().getString(R.string.sure));
                dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                break;
            case R.id.service_project_tv:
                // With a store, newStatus 1 opens the service project screen, while 0 and -1 show
                // different toasts and -1 also opens the not-added-shop popup; any other newStatus
                // does nothing. Without a store the user is sent to PersonInfoActivity instead.
                if (userBean!=null){
                    if (CheckUtils.checkStringNoNull(userBean.getMerchantId())){//已经加入门店
                        if (userBean.getNewStatus()==1){
                            startActivity(new Intent(mContext, ServiceProjectActivity.class));
                        }else if (userBean.getNewStatus()==0){
                            MyToast.s(mContext.getResources().getString(R.string.order_text43));
                        }else if (userBean.getNewStatus()==-1){
                            MyToast.s(mContext.getResources().getString(R.string.order_text44));
                            setPopShow();
                        }
                    }else {
                        Intent intent = new Intent(mContext, PersonInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("userBean", userBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }

                break;
            // Same gate as service_project_tv, except that status 1 starts the location permission
            // flow instead of opening a screen directly.
            case R.id.service_region_tv:
                if (userBean!=null){
                    if (CheckUtils.checkStringNoNull(userBean.getMerchantId())){//已经加入门店
                        if (userBean.getNewStatus()==1){
                            requestLocationPermission();
                        }else if (userBean.getNewStatus()==0){
                            MyToast.s(mContext.getResources().getString(R.string.order_text43));
                        }else if (userBean.getNewStatus()==-1){
                            MyToast.s(mContext.getResources().getString(R.string.order_text44));
                            setPopShow();
                        }
                    }else {
                        Intent intent = new Intent(mContext, PersonInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("userBean", userBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }

                break;

            case R.id.service_time_img:
                ((MainActivity) getActivity()).setSelect(1);
                break;
            case R.id.yaoqingyoujiang_tv:
                startActivity(new Intent(mContext, QRCodeActivity.class));
                break;
        }
    }


    /**
     * 退出用户选择
     */
    View.OnClickListener onLogoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            // Only the dialog's cancel and confirm views are handled; other ids are ignored.
            if (i == R.id.cancel_tv) {
                dialogPopwindow.dismiss();
            } else if (i == R.id.sure_tv) {
                // Logout wipes every preference and then writes XIEYIFLAG back as true before
                // commit, so that one flag survives the clear.
                BaseApplication.mSharedPrefConfigUtil.clear();
                BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true);
                BaseApplication.mSharedPrefConfigUtil.commit();
                dialogPopwindow.dismiss();
                Intent intent = new Intent(mContext, LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets mContext start the activity even when it is not an
                // Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    };
    @Override
    public void onSuccess(UserBean userBean) {
        this.userBean=userBean;
        CommonUtils.setUserData(userBean);
        // An empty avatar leaves photoImg as it was. Otherwise the relative path is appended to
        // UrlAddress.IMAGE_URL, with the default photo icon passed for both fallback image
        // arguments.
        if (CheckUtils.checkStringNoNull(userBean.getAvatar())) {
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + userBean.getAvatar(), photoImg, R.mipmap.icon_default_photo, R.mipmap.icon_default_photo);
        }
        // The label is made visible first so statuses 0 to 2 show it. Status 3 sets its text but
        // hides it with INVISIBLE, which keeps its space in the layout, and any other status
        // leaves the previous text showing.
        renzhengTv.setVisibility(View.VISIBLE);
        if (userBean.getRealnameStatus()==0){
            renzhengTv.setText(mContext.getResources().getString(R.string.home_person_text35));
        }else if (userBean.getRealnameStatus()==1){
            renzhengTv.setText(mContext.getResources().getString(R.string.home_person_text36));
        }else if (userBean.getRealnameStatus()==2){
            renzhengTv.setText(mContext.getResources().getString(R.string.home_person_text37));
        }else if (userBean.getRealnameStatus()==3){
            renzhengTv.setText(mContext.getResources().getString(R.string.home_person_text38));
            renzhengTv.setVisibility(View.INVISIBLE);
        }

        String merchantId=userBean.getMerchantId();
        // Only a user with a store triggers the store detail request. Without one, shopDetailModel
        // is left as it was and the row shows mine_servicetime_text10.
        if (CheckUtils.checkStringNoNull(merchantId)){
            addShopTv.setText("所属门店："+userBean.getMerchantName()+" >");
            mPresenter.onGetShopDetails(merchantId);
        }else {
            addShopTv.setText(mContext.getResources().getString(R.string.mine_servicetime_text10));
        }

        // For example, an order count of 12 gives 已接单：12单.
        orderNumTv.setText("已接单：" + userBean.getOrderNumber() + "单");
        mobileTv.setText(userBean.getMobile() );

        if (CheckUtils.checkStringNoNull(userBean.getMerchantId())){
            joinMerchantsTv.setText(mContext.getString(R.string.mine_aboutme_text022));
        }else {
            joinMerchantsTv.setText(mContext.getString(R.string.mine_aboutme_text02));
        }


    }

    @Override
    public void onGetShopDetailsSuccess(ShopContentBean shopDetailModel) {
        // Kept only for the add_shop_tv click, which reads its licence path.
        this.shopDetailModel=shopDetailModel;
    }

    NotAddShopPopupwindow notOpenPopupwindow;

    private void setPopShow() {
        // No popup is built before the first user record arrives, since the popup is given the
        // UserBean.
        if (userBean==null){
            return;
        }

        // The close callback reads the field rather than a local, so it dismisses whatever popup
        // the field holds when close is tapped; each call replaces the field with a new popup.
        notOpenPopupwindow = new NotAddShopPopupwindow(getActivity(), userBean, new NotAddShopPopupwindow.CloseListener() {
            @Override
            public void onClickClose() {
                if (notOpenPopupwindow != null) {
                    notOpenPopupwindow.dismiss();
                }
            }
        });
        notOpenPopupwindow.setAnimationStyle(R.style.caozuo_popuwindow);
        notOpenPopupwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onSetCitySuccess() {

    }

    @Override
    public void onSetJobTitleSuccess() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> list) {

    }

    @Override
    public void onPositionSuccess() {

    }

    @Override
    public void onListSuccess(CityBean.DataBean data) {

    }

    /**
     * Repeats the initViews request so the profile can be reloaded from outside, with results
     * again arriving in onSuccess.
     */
    public void setRefreshData(){
            String id = BaseApplication.mSharedPrefConfigUtil.getString("id ", "");
        mPresenter.onGetData(id);
    }

    /**
     * 拨打电话 普通客服电话
     */
    View.OnClickListener callPhoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            // Both buttons close the dialog, and only sure_tv goes on to dial; the null checks
            // cover a click arriving when no dialog is stored.
            if (i == R.id.cancel_tv) {
                if (dialogPopwindow != null) {
                    dialogPopwindow.dismiss();
                }
            } else if (i == R.id.sure_tv) {
                if (dialogPopwindow != null) {
                    dialogPopwindow.dismiss();
                }
                callPhone();

            }
        }
    };
    private void normalCallPhone() {
        try {
            // Any exception while building or showing the dialog is caught and dropped, so the
            // user then sees no dialog.
            dialogPopwindow = new DialogPopwindow(mContext, callPhoneClickListener, "呼叫  " + phoneNum,
                    "取消", "拨打");
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
        }

    }
    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed here.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    private void requestLocationPermission() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // The code treats an empty result as both location permissions being held; a non-empty
        // result leads to the permission request.
        List<String> noPermissions = AppUtils.judgeHasPermissions(mContext, permissions);
        if (noPermissions.size() == 0) {//有权限
            // Holding the permission is not enough, because the system location switch must also
            // be on before a fix is requested; otherwise the user is pointed at the location
            // settings.
            if (isLocationEnabled(mContext)){
                toStartServiceRegion();
            }else {
                showSettingGpsDialog(mContext);
            }

        } else {//请求权限方法
            requestPermissions();
        }
    }


    private void requestPermissions() {
        // The explanatory dialog is shown before the system prompt and is dismissed in accept,
        // whatever the answer.
        permissionDialog=new PermissionDialog(mContext);
        permissionDialog.setPermissionTips("申请获取位置权限");
        permissionDialog.setPermissionContent("摩豚技师版需要获取位置权限，以便您进行订单跟踪，保障您的账号安全");
        permissionDialog.show();
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions emits one Boolean for the two permissions, which is true only if both are
        // granted. A denial shows a non-cancelable dialog whose positive button opens the app's
        // settings page.
        rxPermission.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (permissionDialog!=null){
                            permissionDialog.dismiss();
                        }
                        if (aBoolean) {
                            if (isLocationEnabled(mContext)){
                                toStartServiceRegion();
                            }else {
                                showSettingGpsDialog(mContext);
                            }
                        } else {
                            LocationDialog dialog = LocationDialog.newInstance(mContext, "当前定位/位置信息权限已被禁止使用，无法定位到当前城市", "去开启");
                            dialog.setCancelable(false);
                            dialog.onStartDiglog();
                            dialog.setOnClick(new LocationDialog.OnClickListener() {
                                @Override
                                public void onClickListener(boolean isClick) {
                                    if (isClick) {
                                        toSelfSetting(mContext);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    private void toStartServiceRegion() {
        // The location result is written to the static Constants.LAT, LNG and POSITIONNAME before
        // ServiceRegionGaoDeActivity starts, so those values are already in place when it opens.
        LocationUtils.getInstance().startLocalService(new LocationUtils.LocationSuccess() {
            @Override
            public void onLocationSuccess(String positionName, double lat, double lng) {
                    Constants.LAT = lat;
                Constants.LNG =lng;
                Constants.POSITIONNAME = positionName;
                startActivity(new Intent(mContext, ServiceRegionGaoDeActivity.class));
            }
        });
    }
    /**
     * 判断系统定位开关是否打开
     **/
    public boolean isLocationEnabled(Context context) {
        // If the LOCATION_MODE setting is missing, the exception is logged and locationMode keeps
        // 0, which equals LOCATION_MODE_OFF, so the method reports location as disabled.
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }
    private void showSettingGpsDialog(Context context){
        // The dialog is non-cancelable, so the user must pick a button, and only a positive click
        // opens the system location source settings.
        LocationDialog dialog = LocationDialog.newInstance(context, "您的GPS定位服务未开启，请进入设置中开启", "去开启");
        dialog.setCancelable(false);
        dialog.onStartDiglog();
        dialog.setOnClick(new LocationDialog.OnClickListener() {
            @Override
            public void onClickListener(boolean isClick) {
                if (isClick) {
                    Intent intent = new Intent(Settings. ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * 跳转到应用的设置页面
     */
    private void toSelfSetting(Context context) {
        Intent intent = new Intent();
        // NEW_TASK is set because the intent is started from the passed context, which need not be
        // an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On GINGERBREAD and later the app details screen is opened for this package through a
        // package URI. The FROYO-and-below branch instead names a settings component and passes
        // the package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            //低版本跳转方式
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }
}
