/*
 * Sends the profile requests shared by the Home, Mine and profile screens. These fetch the user,
 * the shop, the city list and dictionary entries, and save the position, city and job title. Each
 * method posts one form and hands the parsed data to its own view callback. Every failure calls
 * onFail() with no arguments, so the view never sees the server's code or message.
 */
package com.telsatra.motunhomejs.businessmodel.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.bean.CityBean;
import com.telsatra.motunhomejs.bean.DictListByTypeBean;
import com.telsatra.motunhomejs.bean.ShopContentBean;
import com.telsatra.motunhomejs.bean.UserBean;
import com.telsatra.motunhomejs.businessmodel.contract.PersonInfoContract;
import com.telsatra.motunhomejs.net.ApiClient;
import com.telsatra.motunhomejs.net.UrlAddress;

import java.util.ArrayList;

/**
 * Loads and saves the technician's profile for the Home, Mine and profile screens.
 */
public class PersonInfoPresenter extends BasePresenter<PersonInfoContract.personInfoView> {

    public PersonInfoPresenter(Context context) {
        super(context);
    }

    public void onGetData(String id) {
        // id is sent in addition to the userId that ApiClient.post always adds, so another user's
        // record can be asked for.
        call(ApiClient.post(UrlAddress.USER_INFO, "id", id),
                data -> mView.onSuccess(ApiClient.GSON.fromJson(data, UserBean.class)),
                e -> mView.onFail());
    }

    public void onGetShopDetails(String merchantId) {
        // The data is parsed as one ShopContentBean for the given merchant.
        call(ApiClient.post(UrlAddress.SHOP_DETAILS, "merchantId", merchantId),
                data -> mView.onGetShopDetailsSuccess(ApiClient.GSON.fromJson(data, ShopContentBean.class)),
                e -> mView.onFail());
    }

    /**
     * positionStr is "lng,lat".
     */
    public void onPosition(String positionStr, String city) {
        // Both values go as plain form fields. For example, a fix at 120.1, 30.2 is sent as
        // "120.1,30.2".
        call(ApiClient.post(UrlAddress.POSITION, "position", positionStr, "city", city),
                data -> mView.onPositionSuccess(),
                e -> mView.onFail());
    }

    public void onGetCity() {
        // This is the same request and parsing as CitySelectPresenter.onGetCity, delivered to this
        // view instead.
        call(ApiClient.post(UrlAddress.CITY_LIST),
                data -> mView.onListSuccess(ApiClient.GSON.fromJson(data, CityBean.DataBean.class)),
                e -> mView.onFail());
    }

    public void onGetDictList(String type) {
        // type picks which dictionary to fetch; the data array becomes an ArrayList of
        // DictListByTypeBean.
        call(ApiClient.post(UrlAddress.DICT_LIST, "type", type),
                data -> mView.onGetDictListByTypeSuccess(ApiClient.GSON.fromJson(data,
                        new TypeToken<ArrayList<DictListByTypeBean>>() {
                        }.getType())),
                e -> mView.onFail());
    }

    public void onSetCity(String cityId) {
        // The success callback carries no data, so the view must keep the cityId it chose.
        call(ApiClient.post(UrlAddress.SET_CITY, "cityId", cityId),
                data -> mView.onSetCitySuccess(),
                e -> mView.onFail());
    }

    public void onSetjobTitle(String jobTitle, String id) {
        // An id field is sent next to the automatic userId, as with onGetData.
        call(ApiClient.post(UrlAddress.SET_JOB_TITLE, "jobTitle", jobTitle, "id", id),
                data -> mView.onSetJobTitleSuccess(),
                e -> mView.onFail());
    }
}
