/*
 * Binds each string of the technician-centre grid to the name text of an item_center cell, putting
 * a numbered placeholder label in place of a null or empty entry.
 */
package com.telsatra.motunhomejs.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomejs.R;

import java.util.List;

/**
 * 技师中心 grid. An empty entry is a placeholder shown as 技师风采 plus its 1-based position.
 */
public class CenterItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public CenterItemAdapter(List<String> data, Context context) {
        super(R.layout.item_center, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null entry is treated the same as an empty one, so both get the placeholder. For
        // example, an empty string at layout position 2 is shown as 技师风采3.
        if (item == null || item.isEmpty()) {
            helper.setText(R.id.name_tv, "技师风采" + (helper.getLayoutPosition() + 1));
        } else {
            helper.setText(R.id.name_tv, item);
        }
    }
}
