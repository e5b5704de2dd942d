/*
 * Binds each city name string straight to the city text of an item_city_select cell, with no
 * formatting or null handling of its own.
 */
package com.telsatra.motunhomejs.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomejs.R;

import java.util.List;

/**
 * City grid cell showing the city name.
 */
public class CitySelectItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public CitySelectItemAdapter(List<String> data, Context context) {
        super(R.layout.item_city_select, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.city_tv, item);
    }
}
