/*
 * Fills an order row from an OrderListBean. It turns the numeric status into a status word through
 * statusText, and into an optional action label for the single action button. Taps on that button
 * reach the adapter's child-click listener, and the screen that owns the list decides what each
 * label does.
 */
package com.telsatra.motunhomejs.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.bean.OrderListBean;

import java.util.List;

/**
 * Order list row. The action button (order_one_tv) shows only for the statuses that have an
 * action: 2 出发, 2.5 到达, 2.6 开始服务, -2 and 4 删除订单.
 */
public class OrderListItemAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    private Context context;

    public OrderListItemAdapter(List<OrderListBean> data, Context context) {
        super(R.layout.item_order_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        helper.setText(R.id.order_number_tv, "订单号：" + text(item.getOrderNo()));
        helper.setText(R.id.project_name_tv, text(item.getProjectName()));
        helper.setText(R.id.time_tv, text(item.getReservationTime()));
        // The address and its details are joined with no separator between them, and either part
        // becomes empty when it is null.
        helper.setText(R.id.address_tv, text(item.getAddress()) + text(item.getAddressDetails()));

        // The status is a double because 2.5 and 2.6 are steps of their own. For example, 2.5
        // shows 已出发 and offers the button 到达.
        double status = item.getStatus();
        String action = null;
        if (status == 2) {
            action = "出发";
        } else if (status == 2.5) {
            action = "到达";
        } else if (status == 2.6) {
            action = "开始服务";
        } else if (status == 4 || status == -2) {
            action = "删除订单";
        }
        // Statuses 1 and 3, and any status not listed, get no action, so the button is hidden for
        // them.
        helper.setText(R.id.status_tv, statusText(status));

        View orderOneTv = helper.getView(R.id.order_one_tv);
        if (action != null) {
            helper.setText(R.id.order_one_tv, action);
            orderOneTv.setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike INVISIBLE, also frees the button's space in the row.
            orderOneTv.setVisibility(View.GONE);
        }
        // The listener is registered on every bind whether or not the button is showing. A hidden
        // button just never receives a tap.
        helper.addOnClickListener(R.id.order_one_tv);
    }

    /**
     * The status word, as the list and the details show it.
     */
    public static String statusText(double status) {
        // The mapping is by exact value. Any status not listed here, including 0, falls through to
        // 其他.
        if (status == 1) {
            return "待接单";
        } else if (status == 2) {
            return "待服务";
        } else if (status == 2.5) {
            return "已出发";
        } else if (status == 2.6) {
            return "已到达";
        } else if (status == 3) {
            return "服务中";
        } else if (status == 4) {
            return "已完成";
        } else if (status == -2) {
            return "已取消";
        }
        return "其他";
    }

    /**
     * Turns a null field into an empty string, so the "订单号：" prefix and the address join never
     * print the word null.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}
