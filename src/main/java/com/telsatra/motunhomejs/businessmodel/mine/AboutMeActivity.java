/*
 * Shows the about screen: initViews sets the title and a line with the app name and version. One
 * click handler opens either of two in-app document pages, or hands the filing-number link to
 * whichever app handles web views. The base activity drives the lifecycle hooks, and this screen
 * has no presenter and loads no data.
 */
package com.telsatra.motunhomejs.businessmodel.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.net.UrlAddress;
import com.telsatra.motunhomejs.utils.AppUtils;

/**
 * @describe 关于我们
 */
public class AboutMeActivity extends BaseActivity {
    @BindView(R.id.name_version_tv)
    TextView nameVersionTv;
    @BindView(R.id.tv_beian_code)
    TextView tv_beian_code;

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_aboutme_text01));
        // If AppUtils.getVersionName returns 2.3.1, the label reads the app_name string followed
        // by " v2.3.1".
        nameVersionTv.setText(mContext.getResources().getString(R.string.app_name) + " v" + AppUtils.getVersionName(mContext));

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_about_me;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }


    @OnClick({R.id.xieyi_tv, R.id.yinsi_tv,R.id.tv_beian_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xieyi_tv://服务协议
                // The service agreement and the privacy policy both open ServiceAgreementActivity
                // and differ only in the "title" and "url" extras.
                Intent intent = new Intent(mContext, ServiceAgreementActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", UrlAddress.FUWUXIEYI);
                startActivity(intent);
                break;
            case R.id.yinsi_tv://隐私政策
                Intent intent1 = new Intent(mContext, ServiceAgreementActivity.class);
                intent1.putExtra("title", "隐私政策");
                intent1.putExtra("url", UrlAddress.YINSIZHENGCE);
                startActivity(intent1);
                break;
            case R.id.tv_beian_code://备案号
                // An implicit ACTION_VIEW intent lets the system pick a browser; if no app
                // matches, startActivity throws ActivityNotFoundException.
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("https://beian.miit.gov.cn/#/home");
                intent2.setData(uri);
                startActivity(intent2);
                break;

        }
    }
}
