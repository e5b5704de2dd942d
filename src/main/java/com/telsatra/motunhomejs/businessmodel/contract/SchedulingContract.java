/*
 * Declares the two callbacks a view implements to receive the busy hours or a failure.
 */
package com.telsatra.motunhomejs.businessmodel.contract;

import com.telsatra.motunhomejs.bean.BusyHourBean;

/**
 * The three-day schedule.
 */
public interface SchedulingContract {
    interface schedulingView {
        void onSuccess(BusyHourBean bean);

        void onFail();
    }
}
