/*
 * Menu screen with three rows. onViewClicked switches on the tapped view's id and opens
 * AboutMeActivity, FeedBackActivity or JishiShouCeActivity. The screen has no presenter and no
 * data to load.
 */
package com.telsatra.motunhomejs.businessmodel.mine;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.base.BasePresenter;

/**
 * @describe 设置: about us, feedback and the technician manual.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_setting));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // There is no presenter, so this screen makes no requests.
        return null;
    }

    @OnClick({R.id.about_tv, R.id.feedback_tv, R.id.manual_tv})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach this switch, so any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.about_tv://关于我们
                startActivity(new Intent(mContext, AboutMeActivity.class));
                break;
            case R.id.feedback_tv://意见反馈
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.manual_tv://技师操作手册
                startActivity(new Intent(mContext, JishiShouCeActivity.class));
                break;
        }
    }
}
