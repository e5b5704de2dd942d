/*
 * Screen where the technician enters a shop code. A submit tap trims the code and stops with a
 * hint toast when it is empty; otherwise it passes the code to MinePresenter.onJoinShop. Success
 * comes back through onJoinSuccess, which toasts and closes the screen, and onFail toasts the
 * given message. onProjectsSuccess is left empty because this screen never asks for projects.
 */
package com.telsatra.motunhomejs.businessmodel.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.bean.ProjectBean;
import com.telsatra.motunhomejs.businessmodel.contract.MineContract;
import com.telsatra.motunhomejs.businessmodel.presenter.MinePresenter;
import com.telsatra.motunhomejs.utils.CheckUtils;
import com.telsatra.motunhomejs.utils.MyToast;

import java.util.List;

/**
 * @describe 加入门店: the technician applies to a shop by its code. On success the shop reviews the
 * application (status 0), and the screen closes so Home and Mine reload and show it.
 */
public class JoinMerchantsActivity extends BaseActivity<MinePresenter> implements MineContract.mineView {
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.sub_btn)
    Button subBtn;

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_aboutme_text02));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_join_merchants;
    }

    @Override
    protected MinePresenter onCreatePresenter() {
        return new MinePresenter(mContext);
    }

    @OnClick(R.id.sub_btn)
    public void onViewClicked(View view) {
        String code = codeEt.getText().toString().trim();
        // Input made only of spaces trims to empty and is refused here without any request.
        if (CheckUtils.isEmpty(code)) {
            MyToast.s(mContext.getResources().getString(R.string.mine_join_code_hint));
            return;
        }
        mPresenter.onJoinShop(code);
    }

    @Override
    public void onJoinSuccess() {
        MyToast.s(mContext.getResources().getString(R.string.mine_join_success));
        // Closing returns to the previous screen once the join has succeeded.
        finish();
    }

    @Override
    public void onProjectsSuccess(List<ProjectBean> list) {

    }

    @Override
    public void onFail(String msg) {
        MyToast.s(msg);
    }
}
