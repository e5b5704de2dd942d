/*
 * Declares the two callbacks a view implements to receive a loaded city list or a failure.
 */
package com.telsatra.motunhomejs.businessmodel.contract;

import com.telsatra.motunhomejs.bean.CityBean;

/**
 * The city list.
 */
public interface CitySelectContract {
    interface citySelectView {
        void onListSuccess(CityBean.DataBean list);

        void onFail();
    }
}
