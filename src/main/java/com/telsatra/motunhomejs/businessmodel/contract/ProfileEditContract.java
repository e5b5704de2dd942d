package com.telsatra.motunhomejs.businessmodel.contract;

import java.util.List;

/**
 * The profile's editors: a part of the profile saved, and images uploaded before saving.
 */
public interface ProfileEditContract {
    interface editView {
        void onSaveSuccess();

        void onUploadImageSuccess(List<String> list);

        void onFail(int code);
    }
}
