package com.telsatra.motunhomejs.businessmodel.contract;

import java.util.List;

/**
 * The real-name check: both card images uploaded, then submitted.
 */
public interface RealNameAuthenticationContract {
    interface realnameView {
        void onUploadImageSuccess(List<String> list);

        void onSubmitSuccess();

        void onFail(int code);
    }
}
