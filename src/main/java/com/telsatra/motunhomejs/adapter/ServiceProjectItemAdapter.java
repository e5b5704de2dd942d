/*
 * Binds a ProjectBean to an item_service_project row. It loads the image through ImageManager and
 * formats the name, length and price from the bean's fields.
 */
package com.telsatra.motunhomejs.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.bean.ProjectBean;
import com.telsatra.motunhomejs.net.UrlAddress;
import com.telsatra.motunhomejs.utils.ImageManager;

import java.util.List;

/**
 * A shop project row: image, name, length ("60分钟") and price ("¥198.00").
 */
public class ServiceProjectItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {
    private Context context;

    public ServiceProjectItemAdapter(List<ProjectBean> data, Context context) {
        super(R.layout.item_service_project, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        // The bean holds a relative image path. The server prefix UrlAddress.IMAGE_URL is put in
        // front of it before loading.
        ImageManager.getInstance().loadImage(context, UrlAddress.IMAGE_URL + item.getImage(), helper.getView(R.id.image_img));
        helper.setText(R.id.name_tv, item.getName());
        // The length (an int) and the price (a String) are passed as format arguments, so the
        // units and the currency sign come from the string resources, not from this code.
        helper.setText(R.id.length_tv, context.getString(R.string.mine_project_length, item.getLength()));
        helper.setText(R.id.price_tv, context.getString(R.string.mine_project_price, item.getPrice()));
    }
}
