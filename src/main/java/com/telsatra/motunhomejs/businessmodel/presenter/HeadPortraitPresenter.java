/*
 * Drives the head-portrait check in three server calls. The first compares the two images, the
 * second uploads them, and the third submits the stored names together with the similarity. Each
 * failure passes the server's code to onFail.
 */
package com.telsatra.motunhomejs.businessmodel.presenter;

import android.content.Context;

import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.businessmodel.contract.HeadPortraitContract;
import com.telsatra.motunhomejs.net.ApiClient;
import com.telsatra.motunhomejs.net.UrlAddress;

import java.util.Arrays;

/**
 * Compares the portrait with the photo, uploads both and submits them with the similarity.
 */
public class HeadPortraitPresenter extends BasePresenter<HeadPortraitContract.headPortraitView> {

    public HeadPortraitPresenter(Context context) {
        super(context);
    }

    public void onFaceJiance(String headerFile, String authFile) {
        // Both files are sent to the face-compare path in this order. The answer's data is read as
        // one string and handed on as the comparison result.
        call(ApiClient.upload(UrlAddress.FACE_COMPARE, Arrays.asList(headerFile, authFile)),
                data -> mView.onFaceJianceSuccess(data.getAsString()),
                e -> mView.onFail(e.getCode()));
    }

    public void onUploadImage(String headerFile, String authFile) {
        // The data is a list of the names given to the uploaded images, in the order the files
        // were sent.
        call(ApiClient.upload(UrlAddress.UPLOAD, Arrays.asList(headerFile, authFile)),
                data -> mView.onUploadImageSuccess(ApiClient.strings(data)),
                e -> mView.onFail(e.getCode()));
    }

    public void onSubmit(String avatar, String photo, String similar) {
        // avatar and photo are expected to be names returned by onUploadImage, and similar the
        // value from onFaceJiance.
        call(ApiClient.post(UrlAddress.HEAD_PORTRAIT, "avatar", avatar, "photo", photo, "similar", similar),
                data -> mView.onSubmitSuccess(),
                e -> mView.onFail(e.getCode()));
    }
}
