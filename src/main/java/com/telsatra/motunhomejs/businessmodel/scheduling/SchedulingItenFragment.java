package com.telsatra.motunhomejs.businessmodel.scheduling;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.adapter.SchedulingTimeAdapter;
import com.telsatra.motunhomejs.base.BaseFragment;
import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.bean.TimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of the schedule: its time slots in a four-column grid, busy ones marked.
 */
public class SchedulingItenFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    SchedulingTimeAdapter adapter;
    String date;
    /**
     * The caller's list instance, which it clears and refills before calling setRefresh. A list
     * can't go into the arguments, so the factory sets the field; a recreated page starts empty.
     */
    List<TimeBean> list = new ArrayList<>();

    public static SchedulingItenFragment newInstance(String date, List<TimeBean> list) {
        SchedulingItenFragment fragment = new SchedulingItenFragment();
        fragment.date = date;
        if (list != null) {
            fragment.list = list;
        }
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_scheduling_item;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new SchedulingTimeAdapter(list, mContext);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Shows the given slots. Before the view exists only the list is kept; initViews shows it.
     */
    public void setRefresh(List<TimeBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        boolean same = list == this.list;
        this.list = list;
        if (adapter == null || recyclerview == null) {
            return;
        }
        // The adapter keeps the list instance it was given, so a new instance needs a new adapter.
        if (same) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new SchedulingTimeAdapter(list, mContext);
            recyclerview.setAdapter(adapter);
        }
    }
}
