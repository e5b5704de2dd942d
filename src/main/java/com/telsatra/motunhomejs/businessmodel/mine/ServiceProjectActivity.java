/*
 * Lists the shop's service projects. initViews attaches an adapter built on the list field, and
 * loadData asks MinePresenter for the projects. onProjectsSuccess copies the result into that same
 * list and notifies the adapter. Errors show as a toast, and the join callback is left empty.
 */
package com.telsatra.motunhomejs.businessmodel.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.adapter.ServiceProjectItemAdapter;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.bean.ProjectBean;
import com.telsatra.motunhomejs.businessmodel.contract.MineContract;
import com.telsatra.motunhomejs.businessmodel.presenter.MinePresenter;
import com.telsatra.motunhomejs.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 服务项目: the projects the user's shop offers.
 */
public class ServiceProjectActivity extends BaseActivity<MinePresenter> implements MineContract.mineView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    ServiceProjectItemAdapter adapter;
    /**
     * Passed to the adapter in initViews, and afterwards only cleared and refilled, never
     * reassigned.
     */
    List<ProjectBean> list = new ArrayList<>();

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_service_project));
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ServiceProjectItemAdapter(list, mContext);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        mPresenter.onGetProjects();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_project;
    }

    @Override
    protected MinePresenter onCreatePresenter() {
        return new MinePresenter(mContext);
    }

    @Override
    public void onJoinSuccess() {

    }

    @Override
    public void onProjectsSuccess(List<ProjectBean> projects) {
        // Clearing first makes each response replace the rows instead of adding to them; an empty
        // response leaves an empty list.
        list.clear();
        list.addAll(projects);
        // Redraws every row, since the whole list may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {
        MyToast.s(msg);
    }
}
