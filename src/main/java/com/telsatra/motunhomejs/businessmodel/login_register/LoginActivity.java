/*
 * Entry screen for signing in. initViews skips straight to MainActivity when shared preferences
 * hold a user id; otherwise the form stays up. Each onResume and each sign-in tap checks the
 * XIEYIFLAG preference and shows the agreement dialog until it has been accepted. A tap with the
 * flag set and a non-empty phone number hands phone and password to LoginPresenter. Results come
 * back through the loginView callbacks: onLoginSuccess stores the returned id and moves on, and
 * onFail shows the message.
 */
package com.telsatra.motunhomejs.businessmodel.login_register;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.base.BaseApplication;
import com.telsatra.motunhomejs.businessmodel.MainActivity;
import com.telsatra.motunhomejs.businessmodel.contract.LoginContract;
import com.telsatra.motunhomejs.businessmodel.mine.ServiceAgreementActivity;
import com.telsatra.motunhomejs.businessmodel.presenter.LoginPresenter;
import com.telsatra.motunhomejs.net.UrlAddress;
import com.telsatra.motunhomejs.utils.CheckUtils;
import com.telsatra.motunhomejs.utils.MyToast;

/**
 * The launcher. With a stored user id it opens the main screen at once; otherwise the technician
 * agrees to the service agreement and privacy policy once, then signs in.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.loginView {
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.login_btn)
    Button loginBtn;
    /**
     * Held so showXieyiDialog can tell whether its dialog is still on screen and not stack a
     * second one.
     */
    private AlertDialog xieyiDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter onCreatePresenter() {
        return new LoginPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(false, true, mContext.getResources().getString(R.string.login_title));
        // The key is "id " with a trailing space, the same string onLoginSuccess writes, and any
        // non-empty stored value counts as signed in. finish takes this screen off the back stack,
        // so Back from MainActivity does not land here.
        if (CheckUtils.checkStringNoNull(BaseApplication.mSharedPrefConfigUtil.getString("id ", ""))) {
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // isFinishing is true after initViews has called finish, so a screen that is already
        // forwarding to MainActivity raises no dialog.
        if (!isFinishing() && !BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false)) {
            showXieyiDialog();
        }
    }

    /**
     * Agreeing keeps XIEYIFLAG; refusing closes the app; reading opens the service agreement.
     */
    private void showXieyiDialog() {
        // Returns while the earlier dialog is still showing, so repeated calls never stack
        // dialogs.
        if (xieyiDialog != null && xieyiDialog.isShowing()) {
            return;
        }
        // The dialog is not cancelable, so Back or an outside tap cannot close it without a
        // choice. Each button press dismisses it. The neutral button leaves XIEYIFLAG unset, so
        // onResume shows the dialog again once the agreement page is closed.
        xieyiDialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.login_xieyi_title)
                .setMessage(R.string.login_xieyi_content)
                .setCancelable(false)
                .setPositiveButton(R.string.login_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Committed so that later reads in onResume and onViewClicked find the
                        // acceptance.
                        BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true);
                        BaseApplication.mSharedPrefConfigUtil.commit();
                    }
                })
                .setNegativeButton(R.string.login_disagree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Refusing closes this screen without setting the flag, so the next launch
                        // asks again.
                        finish();
                    }
                })
                .setNeutralButton(R.string.login_read, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(mContext, ServiceAgreementActivity.class);
                        // ServiceAgreementActivity shows this title in its bar and loads the page
                        // given under url.
                        intent.putExtra("title", "服务协议");
                        intent.putExtra("url", UrlAddress.FUWUXIEYI);
                        startActivity(intent);
                    }
                })
                .show();
    }

    @OnClick(R.id.login_btn)
    public void onViewClicked(View view) {
        // A sign-in tap before acceptance only reopens the dialog and sends nothing.
        if (!BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false)) {
            showXieyiDialog();
            return;
        }
        String mobile = mobileEt.getText().toString().trim();
        // The phone is trimmed and must be non-empty; the password is passed exactly as typed.
        if (!CheckUtils.checkStringNoNull(mobile)) {
            MyToast.s(mContext.getResources().getString(R.string.login_mobile_empty));
            return;
        }
        mPresenter.onLogin(mobile, passwordEt.getText().toString());
    }

    @Override
    public void onLoginSuccess(String id) {
        // This is the same key initViews reads, so the next launch goes straight to MainActivity.
        BaseApplication.mSharedPrefConfigUtil.putString("id ", id);
        BaseApplication.mSharedPrefConfigUtil.commit();
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    @Override
    public void onFail(String msg) {
        MyToast.s(msg);
    }
}
