package com.telsatra.motunhomejs.businessmodel.contract;

/**
 * Sign-in by mobile number and password.
 */
public interface LoginContract {
    interface loginView {
        void onLoginSuccess(String id);

        void onFail(String msg);
    }
}
