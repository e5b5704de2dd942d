/*
 * Requests the city list from UrlAddress.CITY_LIST and gives the parsed tree to the city-select
 * view, or calls onFail on error. It is a single call that needs no arguments.
 */
package com.telsatra.motunhomejs.businessmodel.presenter;

import android.content.Context;

import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.bean.CityBean;
import com.telsatra.motunhomejs.businessmodel.contract.CitySelectContract;
import com.telsatra.motunhomejs.net.ApiClient;
import com.telsatra.motunhomejs.net.UrlAddress;

/**
 * Loads the city tree for the city grid.
 */
public class CitySelectPresenter extends BasePresenter<CitySelectContract.citySelectView> {

    public CitySelectPresenter(Context context) {
        super(context);
    }

    public void onGetCity() {
        // The request carries only the userId that ApiClient.post adds. The answer's data is
        // parsed as CityBean.DataBean.
        call(ApiClient.post(UrlAddress.CITY_LIST),
                data -> mView.onListSuccess(ApiClient.GSON.fromJson(data, CityBean.DataBean.class)),
                e -> mView.onFail());
    }
}
