package com.telsatra.motunhomejs.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.utils.ImageManager;

import java.util.List;

/**
 * Feedback image grid. The entry "add" is the add tile; every other entry is a local image path
 * with a delete button.
 */
public class FeedBackImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public FeedBackImageAdapter(List<String> data, Context context) {
        super(R.layout.item_feedback_image, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageImg = helper.getView(R.id.image_img);
        if ("add".equals(item)) {
            // Cancels a load still pending for a recycled cell, so it cannot replace the add icon.
            Glide.with(context).clear(imageImg);
            helper.setImageResource(R.id.image_img, R.drawable.icon_add_image);
            helper.setVisible(R.id.delete_img, false);
        } else {
            ImageManager.getInstance().loadImage(context, item, imageImg);
            helper.setVisible(R.id.delete_img, true);
        }
        helper.addOnClickListener(R.id.delete_img);
    }
}
