package com.telsatra.motunhomejs.businessmodel.contract;

import java.util.List;

/**
 * The portrait upload with its face comparison.
 */
public interface HeadPortraitContract {
    interface headPortraitView {
        void onFaceJianceSuccess(String similar);

        void onUploadImageSuccess(List<String> url);

        void onSubmitSuccess();

        /**
         * 99 is an image over the size limit.
         */
        void onFail(int type);
    }
}
