/*
 * Drives real-name verification in two steps. First it uploads the two ID card images. Then it
 * submits the returned names with the person's name and ID number. Both steps hand the server's
 * code to onFail.
 */
package com.telsatra.motunhomejs.businessmodel.presenter;

import android.content.Context;

import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.businessmodel.contract.RealNameAuthenticationContract;
import com.telsatra.motunhomejs.net.ApiClient;
import com.telsatra.motunhomejs.net.UrlAddress;

import java.util.Arrays;

/**
 * Uploads both ID card images, then submits them with the name and ID number.
 */
public class RealNameAuthenticationPresenter extends BasePresenter<RealNameAuthenticationContract.realnameView> {

    public RealNameAuthenticationPresenter(Context context) {
        super(context);
    }

    public void onUploadImage(String file1, String file2) {
        // The names come back in the order file1, file2, and onSubmit expects them in that order
        // as idcard1 and idcard2.
        call(ApiClient.upload(UrlAddress.UPLOAD, Arrays.asList(file1, file2)),
                data -> mView.onUploadImageSuccess(ApiClient.strings(data)),
                e -> mView.onFail(e.getCode()));
    }

    public void onSubmit(String idcard1, String idcard2, String name, String idcardNo) {
        // All four values go as form fields; a null value is sent as an empty string.
        call(ApiClient.post(UrlAddress.REAL_NAME, "idcard1", idcard1, "idcard2", idcard2, "name", name, "idcardNo", idcardNo),
                data -> mView.onSubmitSuccess(),
                e -> mView.onFail(e.getCode()));
    }
}
