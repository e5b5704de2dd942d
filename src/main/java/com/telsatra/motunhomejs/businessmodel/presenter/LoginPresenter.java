/*
 * Posts the mobile and password to the login path. On success it hands the view the "id" from the
 * answer's data. On failure it hands over the server's message.
 */
package com.telsatra.motunhomejs.businessmodel.presenter;

import android.content.Context;

import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.businessmodel.contract.LoginContract;
import com.telsatra.motunhomejs.net.ApiClient;
import com.telsatra.motunhomejs.net.UrlAddress;

/**
 * Signs the technician in and gives back the user's id.
 */
public class LoginPresenter extends BasePresenter<LoginContract.loginView> {

    public LoginPresenter(Context context) {
        super(context);
    }

    public void onLogin(String mobile, String password) {
        // The data must be an object with an "id" member, which is passed on as a string.
        call(ApiClient.post(UrlAddress.LOGIN, "mobile", mobile, "password", password),
                data -> mView.onLoginSuccess(data.getAsJsonObject().get("id").getAsString()),
                e -> mView.onFail(e.getMessage()));
    }
}
