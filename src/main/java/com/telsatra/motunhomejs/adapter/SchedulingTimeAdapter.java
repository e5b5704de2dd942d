/*
 * Binds a TimeBean slot in the schedule grid. It shows the slot's time, then a busy or free label
 * whose string and colour both come from resources, chosen by the bean's busy flag.
 */
package com.telsatra.motunhomejs.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.bean.TimeBean;

import java.util.List;

/**
 * One time slot of the schedule grid: the start hour, and 已约 in the warning colour when an
 * order takes it, else 可预约.
 */
public class SchedulingTimeAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {
    private Context context;

    public SchedulingTimeAdapter(List<TimeBean> data, Context context) {
        super(R.layout.item_scheduling_time, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean item) {
        // A null time shows as an empty cell instead of the text null.
        helper.setText(R.id.time_tv, item.getTime() == null ? "" : item.getTime());
        // Each branch sets both the text and the colour. A recycled cell would otherwise keep the
        // other state's colour.
        if (item.isBusyFlag()) {
            helper.setText(R.id.busy_tv, context.getResources().getString(R.string.scheduling_busy));
            helper.setTextColor(R.id.busy_tv, ContextCompat.getColor(context, R.color.text_color10));
        } else {
            helper.setText(R.id.busy_tv, context.getResources().getString(R.string.scheduling_free));
            helper.setTextColor(R.id.busy_tv, ContextCompat.getColor(context, R.color.text_color2));
        }
    }
}
