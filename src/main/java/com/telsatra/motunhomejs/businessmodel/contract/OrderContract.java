package com.telsatra.motunhomejs.businessmodel.contract;

import com.telsatra.motunhomejs.bean.OrderListBean;

import java.util.List;

/**
 * The order list, its row actions, the photo upload and one order's details.
 */
public interface OrderContract {
    interface orderView {
        void onGetOrderListSuccess(List<OrderListBean> list);

        /**
         * ac 0 is a failed list load; other codes are the server's refusals.
         */
        void onFail(int ac);

        void onStartServiceSuccess();

        void onDelSuccess();

        void onStartSetOutSuccess();

        void onArriveSuccess();

        void onUploadImageSuccess(List<String> list);

        default void onGetOrderDetailsSuccess(OrderListBean bean) {
        }
    }
}
