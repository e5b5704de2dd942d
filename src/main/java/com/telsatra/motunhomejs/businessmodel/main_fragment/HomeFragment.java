/*
 * Shows the user's profile summary and offers actions for updating the location, calling the
 * hotline and opening the shop qualification screen. initViews and setRefreshData read a stored id
 * and pass it to the PersonInfoPresenter. onSuccess fills the status, avatar, real-name, merchant,
 * introduction and job-title views. When a merchant id exists, it also requests shop details,
 * which onGetShopDetailsSuccess keeps for the shop-name click. The location path runs from
 * requestLocationPermission through an optional permission request and a GPS check to
 * joinMerchant, whose location callback posts the position. The gengxingPosition flag lets
 * onPositionSuccess toast only after an update this fragment started.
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
import android.widget.LinearLayout;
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
import com.telsatra.motunhomejs.businessmodel.contract.PersonInfoContract;
import com.telsatra.motunhomejs.businessmodel.home.PersonInfoActivity;
import com.telsatra.motunhomejs.businessmodel.mine.RenzhengSelectActivity;
import com.telsatra.motunhomejs.businessmodel.presenter.PersonInfoPresenter;
import com.telsatra.motunhomejs.config.Constants;
import com.telsatra.motunhomejs.net.UrlAddress;
import com.telsatra.motunhomejs.popupwindow.DialogPopwindow;
import com.telsatra.motunhomejs.popupwindow.LocationDialog;
import com.telsatra.motunhomejs.popupwindow.PermissionDialog;
import com.telsatra.motunhomejs.utils.AppUtils;
import com.telsatra.motunhomejs.utils.CheckUtils;
import com.telsatra.motunhomejs.utils.ImageManager;
import com.telsatra.motunhomejs.utils.LocationUtils;
import com.telsatra.motunhomejs.utils.MyToast;
import com.telsatra.motunhomejs.view.CircleImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<PersonInfoPresenter> implements PersonInfoContract.personInfoView {

    @BindView(R.id.avator_img)
    CircleImageView avatorImg;
    @BindView(R.id.avator_identify_tv)
    TextView avatorIdentifyTv;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.job_title_tv)
    TextView jobTitleTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.real_name_identify_tv)
    TextView realNameIdentifyTv;
    /**
     * Last profile delivered to onSuccess; it is null until the first load finishes, and while it
     * is null the profile clicks and the location callback do nothing.
     */
    private UserBean userBean;
    /**
     * Set true just before onPosition is sent in joinMerchant and reset in onPositionSuccess, so
     * the success toast appears only for an update started here.
     */
    private boolean gengxingPosition = false;
    private DialogPopwindow dialogPopwindow;
    @BindView(R.id.add_shanghu_tv)
    TextView addShanghuTv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.update_location_tv)
    TextView updateLocationTv;
    /**
     * Number shown in the call confirmation popup and used to build the tel: URI in callPhone.
     */
    String phoneNum = "13000000000";
    @BindView(R.id.person_info_tv)
    TextView personInfoTv;
    private PermissionDialog permissionDialog;
    /**
     * Set by onGetShopDetailsSuccess; the shop-name click opens the qualification screen only when
     * this is non-null.
     */
    private ShopContentBean shopDetailModel;
    @BindView(R.id.ll_shop_name)
    LinearLayout ll_shop_name;
    @Override
    protected void updateViews() {

    }

    @Override
    protected void initViews() {
        // Same lookup as setRefreshData; the key must match, character for character, the one the
        // id was saved under.
        String id = BaseApplication.mSharedPrefConfigUtil.getString("id ", "");
        mPresenter.onGetData(id);
    }

    /**
     * Reloads the profile exactly as initViews does, so code outside the fragment can trigger a
     * refresh.
     */
    public void setRefreshData(){
        String id = BaseApplication.mSharedPrefConfigUtil.getString("id ", "");
        mPresenter.onGetData(id);
    }

    @Override
    protected PersonInfoPresenter onCreatePresenter() {
        return new PersonInfoPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void onListSuccess(CityBean.DataBean dataBean) {

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(UserBean userBean) {
        // Stored so later clicks and the location callback can check merchant membership and
        // newStatus without another request.
        this.userBean = userBean;
        // With a merchant id, newStatus 0 shows the order_text43 string and 1 shows joined, while
        // any other value leaves statusTv unchanged. Without a merchant id, -1 shows the
        // order_text44 string and every other value shows not joined.
        if (CheckUtils.checkStringNoNull(userBean.getMerchantId())) {
            if (userBean.getNewStatus() == 0)
                statusTv.setText(mContext.getResources().getString(R.string.order_text43));
            else if (userBean.getNewStatus() == 1)
                statusTv.setText("已加入");
        } else {
            if (userBean.getNewStatus() == -1)
                statusTv.setText(mContext.getResources().getString(R.string.order_text44));
            else
                statusTv.setText("未加入");

        }
        //头像认证
        if (CheckUtils.checkStringNoNull(userBean.getPhoto())) {
            // The branch is chosen by getPhoto, but the image is loaded from IMAGE_URL plus
            // getAvatar. The verified label uses text_color2, while the other branch uses
            // home_person_text49 in text_color10.
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + userBean.getAvatar(), avatorImg);
            avatorIdentifyTv.setText(mContext.getResources().getString(R.string.home_person_text37));
            avatorIdentifyTv.setTextColor(mContext.getResources().getColor(R.color.text_color2));
        } else {
            avatorIdentifyTv.setText(mContext.getResources().getString(R.string.home_person_text49));
            avatorIdentifyTv.setTextColor(mContext.getResources().getColor(R.color.text_color10));
        }
        //实名认证
        if (userBean.getRealnameStatus() == 0) {
            // Real-name status values 0 to 3 each pick their own label. Only 2 uses text_color2,
            // like the verified avatar, and values outside 0..3 leave the view as it was.
            realNameIdentifyTv.setText(mContext.getResources().getString(R.string.home_person_text35));
            realNameIdentifyTv.setTextColor(mContext.getResources().getColor(R.color.text_color10));
        } else if (userBean.getRealnameStatus() == 1) {
            realNameIdentifyTv.setText(mContext.getResources().getString(R.string.home_person_text36));
            realNameIdentifyTv.setTextColor(mContext.getResources().getColor(R.color.text_color10));
        } else if (userBean.getRealnameStatus() == 2) {
            realNameIdentifyTv.setText(mContext.getResources().getString(R.string.home_person_text37));
            realNameIdentifyTv.setTextColor(mContext.getResources().getColor(R.color.text_color2));
        } else if (userBean.getRealnameStatus() == 3) {
            realNameIdentifyTv.setText(mContext.getResources().getString(R.string.home_person_text38));
            realNameIdentifyTv.setTextColor(mContext.getResources().getColor(R.color.text_color10));
        }

        //商户信息
        String merchantId = userBean.getMerchantId();
        // Shop details are fetched only when a merchant id exists, so shopDetailModel stays null
        // for users without a merchant and the shop-name click then does nothing.
        if (CheckUtils.checkStringNoNull(merchantId)) {
            addShanghuTv.setText(userBean.getMerchantName());
            addShanghuTv.setTextColor(mContext.getResources().getColor(R.color.text_color2));
            mPresenter.onGetShopDetails(merchantId);
        } else {
            addShanghuTv.setText(mContext.getResources().getString(R.string.home_person_text50));
            addShanghuTv.setTextColor(mContext.getResources().getColor(R.color.text_color10));
        }
        //自我介绍
        if (CheckUtils.checkStringNoNull(userBean.getIntroduction())) {
            // Introduction and job title are written only when CheckUtils accepts the string, so
            // otherwise the layout's existing text stays.
            infoTv.setText(userBean.getIntroduction());
        }
        //职称
        if (CheckUtils.checkStringNoNull(userBean.getJobTitle())) {
            jobTitleTv.setText(userBean.getJobTitle());
            jobTitleTv.setTextColor(mContext.getResources().getColor(R.color.text_color2));
        }
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> dataBeans) {

    }

    @Override
    public void onSetJobTitleSuccess() {

    }

    @Override
    public void onSetCitySuccess() {

    }

    @Override
    public void onPositionSuccess() {
        // The flag is cleared whether or not the toast shows, so a later success not started by
        // joinMerchant stays silent.
        if (gengxingPosition)
            MyToast.s(mContext.getResources().getString(R.string.mine_join_merchants_text04));
        gengxingPosition = false;
    }

    @Override
    public void onGetShopDetailsSuccess(ShopContentBean shopDetailModel) {
        this.shopDetailModel = shopDetailModel;
    }

    @OnClick({R.id.ll_shop_name,R.id.avator_img, R.id.baojing_tv ,R.id.update_location_tv,R.id.person_info_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Avatar and personal-info taps lead to the same screen. Merchant members get through
            // only with newStatus 1 or -1: status 0 shows a toast instead, and any other value
            // does nothing. Users without a merchant id always get through.
            case R.id.avator_img:
            case R.id.person_info_tv:
                if (null != userBean){
                    if (CheckUtils.checkStringNoNull(userBean.getMerchantId())) {
                        if (userBean.getNewStatus() == 1 || userBean.getNewStatus() == -1) {
                            Intent intent = new Intent(mContext, PersonInfoActivity.class);
                            Bundle bundle = new Bundle();
                            // The whole profile is handed over as a Parcelable under the key
                            // userBean.
                            bundle.putParcelable("userBean", userBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (userBean.getNewStatus() == 0) {
                            MyToast.s(mContext.getResources().getString(R.string.order_text43));
                        }
                    }else{
                        Intent intent = new Intent(mContext, PersonInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("userBean", userBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.update_location_tv:  //更新位置
                requestLocationPermission();
                break;
            case R.id.baojing_tv:  //拨打热线
                normalCallPhone();
                break;

            case R.id.ll_shop_name:
                if (null != shopDetailModel) {
                    Intent intent = new Intent(mContext, RenzhengSelectActivity.class);
                    // The licence value from the stored shop details is passed under zizhiPath.
                    intent.putExtra("zizhiPath", shopDetailModel.getLicence());
                    startActivity(intent);
                }
                break;
        }
    }

    //    更新位置
    private void joinMerchant() {
        // The callback writes the fix to Constants before any status check, so the shared position
        // changes even when the update is then refused or userBean is null.
        LocationUtils.getInstance().startLocalService(new LocationUtils.LocationSuccess() {
            @Override
            public void onLocationSuccess(String city, double lat, double lng) {
                Constants.LAT = lat;
                Constants.LNG = lng;
                Constants.POSITIONNAME = city;
                if (null != userBean) {
                    if (CheckUtils.checkStringNoNull(userBean.getMerchantId())) {
                        if (userBean.getNewStatus() == 1) {
                            // Longitude comes first, e.g. lng 116.4 and lat 39.9 are sent as
                            // "116.4,39.9" together with the city name.
                            String positionStr = lng + "," + lat;
                            gengxingPosition = true;
                            mPresenter.onPosition(positionStr, city);
                        } else if (userBean.getNewStatus() == 0) {
                            MyToast.s(mContext.getResources().getString(R.string.order_text43));
                        } else if (userBean.getNewStatus() == -1) {
                            MyToast.s(mContext.getResources().getString(R.string.order_text44));
                        }
                    } else {
                        MyToast.s("请先加入商户");
                    }
                }
            }
        });
    }

    /**
     * 判断定位服务是否打开
     */
    public boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            // Any mode other than off counts as enabled, and a missing setting is treated as
            // disabled.
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }

    }

    //    请求位置权限
    private void requestLocationPermission() {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // An empty result is taken to mean both location permissions are already held, which skips
        // the request dialog.
        List<String> hasPermissions = AppUtils.judgeHasPermissions(mContext, permissions);
        if (hasPermissions.size() == 0)//全部权限已经获取
        {
            if (isLocationEnabled(mContext)) { //判断手机GPS是否开启
                joinMerchant();
            } else {
                showSettingGpsDialog(mContext);
            }
        } else //有权限没有通过，请求权限
        {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // The explanation dialog stays up while the system request runs and is dismissed in the
        // result callback.
        permissionDialog = new PermissionDialog(mContext);
        permissionDialog.setPermissionTips("申请获取位置权限");
        permissionDialog.setPermissionContent("摩豚技师版需要获取位置权限，以便您进行订单跟踪，保障您的账号安全");
        permissionDialog.show();
        // RxPermissions emits a single Boolean that is true only when both permissions are
        // granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                        if (granted) {
                            //判断手机GPS是否开启
                            if (isLocationEnabled(mContext)) {
                                joinMerchant();
                            } else {
                                showSettingGpsDialog(mContext);
                            }
                        } else {
                            // On denial, a non-cancelable dialog offers to open this app's
                            // settings page, and the update is not retried automatically.
                            LocationDialog locationDialog = LocationDialog.newInstance(mContext, "当前定位/位置信息权限已被禁止使用，无法定位到当前城市", "去开启");
                            locationDialog.setCancelable(false);
                            locationDialog.onStartDiglog();
                            locationDialog.setOnClick(new LocationDialog.OnClickListener() {
                                @Override
                                public void onClickListener(boolean isConfirm) {
                                    if (isConfirm) {
                                        //进入设置界面
                                        toSelfSetting(mContext);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 弹出开启gps的dialog
     */
    private void showSettingGpsDialog(Context context) {
        // Non-cancelable; confirming opens the system location settings, and the user must tap
        // update again afterwards because nothing resumes the flow.
        LocationDialog locationDialog = LocationDialog.newInstance(context, "您的GPS定位服务未开启，请进入设置中开启", "去开启");
        locationDialog.setCancelable(false);
        locationDialog.onStartDiglog();
        locationDialog.setOnClick(new LocationDialog.OnClickListener() {
            @Override
            public void onClickListener(boolean isConfirm) {
                if (isConfirm) {
                    //进入设置界面
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 进入到本App的权限设置界面
     */
    private void toSelfSetting(Context context) {
        Intent intent = new Intent();
        // NEW_TASK is added because the intent is started from the passed Context rather than
        // through the fragment.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // On GINGERBREAD and later, the app-details settings page is opened with a package URI.
        // The else branch instead targets the InstalledAppDetails screen for FROYO and below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);

    }

    /**
     * Handles the two buttons of the call confirmation popup: both dismiss it, and only sure_tv
     * goes on to callPhone.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    if (dialogPopwindow != null)
                        dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    if (dialogPopwindow != null)
                        dialogPopwindow.dismiss();
                    callPhone();
                    break;
            }
        }
    };

    private void normalCallPhone() {
        try {
            // Any exception while creating or showing the popup is swallowed, so the hotline tap
            // then simply does nothing.
            dialogPopwindow = new DialogPopwindow(mContext, onClickListener, "呼叫  " + phoneNum, mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.mine_address_text33));
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
        }
    }

    /**
     * 打开拨号界面并填入号码
     */
    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
        // user still has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


}
