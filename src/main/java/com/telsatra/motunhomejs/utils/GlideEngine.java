/*
 * Lets the Matisse picker load its grid images through Glide at a requested size.
 */
package com.telsatra.motunhomejs.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse image engine backed by Glide.
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // override sets the target size to resizeX by resizeY, fitCenter scales inside that box
        // keeping the aspect ratio, and high priority puts these loads ahead of normal ones.
        Glide.with(context)
                .load(uri)
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .fitCenter()
                .into(imageView);
    }
}
