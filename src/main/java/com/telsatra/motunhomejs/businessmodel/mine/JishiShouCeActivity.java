/*
 * Displays the technician operations manual screen with a fixed title and six clickable entries
 * bound through ButterKnife. Clicks on any of them arrive in onViewClicked, which reads the view
 * id and takes no further action.
 */
package com.telsatra.motunhomejs.businessmodel.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.base.BasePresenter;

public class JishiShouCeActivity extends BaseActivity {

    @BindView(R.id.rzlc_tv)
    TextView rzlcTv;
    @BindView(R.id.rzlc2_tv)
    TextView rzlc2Tv;
    @BindView(R.id.sjap_tv)
    TextView sjapTv;
    @BindView(R.id.dwfa_tv)
    TextView dwfaTv;
    @BindView(R.id.ddtz_tv)
    TextView ddtzTv;
    @BindView(R.id.cldc_tv)
    TextView cldcTv;

    @Override
    protected void initViews() {
        initTitle(true, true, "技师操作手册");
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_jishiruzhi;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    /**
     * All six ids share one handler, and the clicked view's id is the only thing that tells them
     * apart.
     */
    @OnClick({R.id.rzlc_tv, R.id.rzlc2_tv, R.id.sjap_tv, R.id.dwfa_tv, R.id.ddtz_tv, R.id.cldc_tv})
    public void onViewClicked(View view) {
        view.getId();
    }
}
