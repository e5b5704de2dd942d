package com.telsatra.motunhomejs.businessmodel.presenter;

import android.content.Context;

import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.businessmodel.contract.ProfileEditContract;
import com.telsatra.motunhomejs.net.ApiClient;
import com.telsatra.motunhomejs.net.UrlAddress;

import java.util.List;

/**
 * Saves one part of the profile each: nickname, introduction, tags, album or a card image.
 */
public class ProfileEditPresenter extends BasePresenter<ProfileEditContract.editView> {

    public ProfileEditPresenter(Context context) {
        super(context);
    }

    public void onSetNickname(String nickname) {
        save(UrlAddress.SET_NICKNAME, "nickname", nickname);
    }

    public void onSetIntroduction(String introduction) {
        save(UrlAddress.SET_INTRODUCTION, "introduction", introduction);
    }

    /**
     * The tags go as a JSON array string.
     */
    public void onSetTags(List<String> tags) {
        save(UrlAddress.SET_TAGS, "tags", ApiClient.GSON.toJson(tags));
    }

    /**
     * names are the album's image names on the server, as a JSON array string.
     */
    public void onSetAlbum(List<String> names) {
        save(UrlAddress.SET_ALBUM, "album", ApiClient.GSON.toJson(names));
    }

    /**
     * cardPath is UrlAddress.SET_HEALTH_CARD or SET_WORKING_CARD; name the uploaded image.
     */
    public void onSetCard(String cardPath, String name) {
        save(cardPath, "path", name);
    }

    public void onUploadImage(List<String> files) {
        call(ApiClient.upload(UrlAddress.UPLOAD, files),
                data -> mView.onUploadImageSuccess(ApiClient.strings(data)),
                e -> mView.onFail(e.getCode()));
    }

    private void save(String path, String key, String value) {
        call(ApiClient.post(path, key, value),
                data -> mView.onSaveSuccess(),
                e -> mView.onFail(e.getCode()));
    }
}
