package com.telsatra.motunhomejs.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into views with Glide. The url may be a web address or a local file path.
 */
public class ImageManager {
    private static final ImageManager INSTANCE = new ImageManager();

    private ImageManager() {
    }

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Shows placeholderRes while loading and errorRes if the load fails (or the url is null).
     */
    public void loadImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }
}
