/*
 * Wraps the order requests for the list, details and action screens. Each method posts to its own
 * path and maps the answer to one view callback. List loads fail quietly with code 0. The action,
 * upload and detail requests go through refused, which toasts the server's message and then passes
 * its code to onFail.
 */
package com.telsatra.motunhomejs.businessmodel.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.bean.OrderListBean;
import com.telsatra.motunhomejs.businessmodel.contract.OrderContract;
import com.telsatra.motunhomejs.config.Constants;
import com.telsatra.motunhomejs.net.ApiClient;
import com.telsatra.motunhomejs.net.ApiException;
import com.telsatra.motunhomejs.net.UrlAddress;
import com.telsatra.motunhomejs.utils.MyToast;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The order list by status, the row actions, the service photo upload and one order's details.
 * A refused action shows the server's reason.
 */
public class OrderPresenter extends BasePresenter<OrderContract.orderView> {

    public OrderPresenter(Context context) {
        super(context);
    }

    /**
     * status "" lists every status.
     */
    public void onOrderListData(int skip, String status) {
        // skip and size go as strings, and size is always Constants.SIZE (10). A failure reports 0
        // and shows no toast.
        call(ApiClient.post(UrlAddress.ORDER_LIST, "status", status, "skip", skip + "", "size", Constants.SIZE + ""),
                data -> mView.onGetOrderListSuccess(ApiClient.GSON.fromJson(data,
                        new TypeToken<ArrayList<OrderListBean>>() {
                        }.getType())),
                e -> mView.onFail(0));
    }

    public void onStartSetOut(String orderId) {
        // The success callback gets no data; any server refusal goes through refused.
        call(ApiClient.post(UrlAddress.ORDER_SET_OUT, "orderId", orderId),
                data -> mView.onStartSetOutSuccess(), this::refused);
    }

    public void onArrive(String orderId) {
        call(ApiClient.post(UrlAddress.ORDER_ARRIVE, "orderId", orderId),
                data -> mView.onArriveSuccess(), this::refused);
    }

    public void onStartService(String orderId, String location, String photo) {
        // location and photo are sent as given; a null value goes as an empty string because
        // ApiClient.post replaces nulls.
        call(ApiClient.post(UrlAddress.ORDER_START_SERVICE, "orderId", orderId, "location", location, "photo", photo),
                data -> mView.onStartServiceSuccess(), this::refused);
    }

    public void onDelOrder(String orderId) {
        call(ApiClient.post(UrlAddress.ORDER_DELETE, "orderId", orderId),
                data -> mView.onDelSuccess(), this::refused);
    }

    public void onUploadImage(String path) {
        // Uploads a single file; the view receives the list of names, which has one entry on
        // success.
        call(ApiClient.upload(UrlAddress.UPLOAD, Collections.singletonList(path)),
                data -> mView.onUploadImageSuccess(ApiClient.strings(data)), this::refused);
    }

    public void onOrderDetails(String orderId) {
        // The data is parsed as one OrderListBean; the same type serves both list rows and the
        // details.
        call(ApiClient.post(UrlAddress.ORDER_DETAILS, "orderId", orderId),
                data -> mView.onGetOrderDetailsSuccess(ApiClient.GSON.fromJson(data, OrderListBean.class)),
                this::refused);
    }

    /**
     * The toast comes first so the message shows even when the view's onFail does nothing.
     */
    private void refused(ApiException e) {
        MyToast.s(e.getMessage());
        mView.onFail(e.getCode());
    }
}
