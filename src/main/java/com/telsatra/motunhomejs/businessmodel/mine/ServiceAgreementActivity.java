package com.telsatra.motunhomejs.businessmodel.mine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.base.BasePresenter;

/**
 * @describe 服务协议 / 隐私政策: the "title" extra in the title bar and the page at "url".
 */
public class ServiceAgreementActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void initViews() {
        initTitle(true, true, getIntent().getStringExtra("title"));
        // Keeps links inside this screen instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
