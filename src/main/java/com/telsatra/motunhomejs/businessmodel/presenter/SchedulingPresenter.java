/*
 * Fetches the schedule for the user whose id ApiClient adds, and hands the parsed BusyHourBean to
 * the view, or calls onFail on error.
 */
package com.telsatra.motunhomejs.businessmodel.presenter;

import android.content.Context;

import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.bean.BusyHourBean;
import com.telsatra.motunhomejs.businessmodel.contract.SchedulingContract;
import com.telsatra.motunhomejs.net.ApiClient;
import com.telsatra.motunhomejs.net.UrlAddress;

/**
 * Loads the signed-in technician's three-day schedule.
 */
public class SchedulingPresenter extends BasePresenter<SchedulingContract.schedulingView> {

    public SchedulingPresenter(Context context) {
        super(context);
    }

    public void onGetData() {
        // No arguments are needed because the user is identified only by the automatic userId
        // field.
        call(ApiClient.post(UrlAddress.SCHEDULE),
                data -> mView.onSuccess(ApiClient.GSON.fromJson(data, BusyHourBean.class)),
                e -> mView.onFail());
    }
}
