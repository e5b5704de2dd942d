/*
 * Handles two requests for the Mine screen. One joins a shop by code, and the other fetches the
 * shop's project list. Both hand the server's message to onFail when they fail.
 */
package com.telsatra.motunhomejs.businessmodel.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.bean.ProjectBean;
import com.telsatra.motunhomejs.businessmodel.contract.MineContract;
import com.telsatra.motunhomejs.net.ApiClient;
import com.telsatra.motunhomejs.net.UrlAddress;

import java.util.ArrayList;

/**
 * Joins the shop with the given code, and loads the projects of the user's shop.
 */
public class MinePresenter extends BasePresenter<MineContract.mineView> {

    public MinePresenter(Context context) {
        super(context);
    }

    public void onJoinShop(String code) {
        // The code is sent as the only extra form field; the success callback receives no data.
        call(ApiClient.post(UrlAddress.JOIN_SHOP, "code", code),
                data -> mView.onJoinSuccess(),
                e -> mView.onFail(e.getMessage()));
    }

    public void onGetProjects() {
        // The TypeToken lets Gson build an ArrayList of ProjectBean from the data array, not a
        // list of raw maps.
        call(ApiClient.post(UrlAddress.SHOP_PROJECTS),
                data -> mView.onProjectsSuccess(ApiClient.GSON.fromJson(data,
                        new TypeToken<ArrayList<ProjectBean>>() {
                        }.getType())),
                e -> mView.onFail(e.getMessage()));
    }
}
