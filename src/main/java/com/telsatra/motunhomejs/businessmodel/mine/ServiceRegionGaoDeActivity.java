package com.telsatra.motunhomejs.businessmodel.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.base.BaseApplication;
import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.bean.eventbus.CitySelectSucessEventBus;
import com.telsatra.motunhomejs.businessmodel.home.CitySelectActivity;
import com.telsatra.motunhomejs.config.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 服务区域: the fix MineFragment stored in Constants (no map SDK runs here, so no map is
 * drawn) and the service city, chosen on CitySelectActivity and kept in BaseApplication.CITY.
 */
public class ServiceRegionGaoDeActivity extends BaseActivity {
    @BindView(R.id.position_name_tv)
    TextView positionNameTv;
    @BindView(R.id.position_tv)
    TextView positionTv;
    @BindView(R.id.city_tv)
    TextView cityTv;

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_service_region));
        // Registered while the screen lives, so the city posted by CitySelectActivity arrives.
        EventBus.getDefault().register(this);
        positionNameTv.setText(Constants.POSITIONNAME);
        // "lng,lat", the form the server takes a position in.
        positionTv.setText(Constants.LNG + "," + Constants.LAT);
        showCity();
    }

    private void showCity() {
        cityTv.setText(BaseApplication.CITY);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_region;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @OnClick(R.id.city_rl)
    public void onViewClicked(View view) {
        startActivity(new Intent(mContext, CitySelectActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCitySelect(CitySelectSucessEventBus event) {
        if (event.isSucess()) {
            BaseApplication.CITY = event.getCity();
            showCity();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
