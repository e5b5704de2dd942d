/*
 * Shows a two-column grid backed by one shared list of strings that getList fills ten entries at a
 * time. Pull-to-refresh empties the list and loads one page, while load-more appends another page.
 * Both listeners then notify the adapter and end their animation right away, since filling the
 * list is synchronous. onCreatePresenter returns null, so the fragment has no presenter.
 */
package com.telsatra.motunhomejs.businessmodel.main_fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.adapter.CenterItemAdapter;
import com.telsatra.motunhomejs.base.BaseFragment;
import com.telsatra.motunhomejs.base.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CenterFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    CenterItemAdapter centerItemAdapter ;
    List<String> list = new ArrayList<>();
    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_center;
    }

    @Override
    protected void initViews() {
        refresh.autoRefresh();
        recyclerview.setLayoutManager(new GridLayoutManager(mContext,2));
        // The adapter is given this same list instance, so clearing or appending it in the
        // listeners below changes what the grid shows once notifyDataSetChanged runs.
        centerItemAdapter = new CenterItemAdapter(list,mContext);
        recyclerview.setAdapter(centerItemAdapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first means a refresh always leaves exactly one page of ten items,
                // while each load-more adds ten more, e.g. 10, then 20, then 30.
                list.clear();
                getList();
                centerItemAdapter.notifyDataSetChanged();
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList();
                centerItemAdapter.notifyDataSetChanged();
                refresh.finishLoadMore();
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Appends one page of ten empty strings to the shared list itself, so callers do not add it again.
     */
    public List<String> getList(){
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        return list;
    }
}
