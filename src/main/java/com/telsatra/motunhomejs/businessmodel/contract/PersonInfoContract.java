/*
 * Declares the callbacks a profile view implements: one for each successful request, each with its
 * result or with none. A single onFail takes no argument, so the view can't tell from it which
 * request failed.
 */
package com.telsatra.motunhomejs.businessmodel.contract;

import com.telsatra.motunhomejs.bean.CityBean;
import com.telsatra.motunhomejs.bean.DictListByTypeBean;
import com.telsatra.motunhomejs.bean.ShopContentBean;
import com.telsatra.motunhomejs.bean.UserBean;

import java.util.ArrayList;

/**
 * The profile: the user, the shop, the position update, cities, the dictionary and the setters.
 */
public interface PersonInfoContract {
    interface personInfoView {
        void onSuccess(UserBean userBean);

        void onGetShopDetailsSuccess(ShopContentBean shopDetailModel);

        void onPositionSuccess();

        void onListSuccess(CityBean.DataBean dataBean);

        void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> dataBeans);

        void onSetCitySuccess();

        void onSetJobTitleSuccess();

        void onFail();
    }
}
