/*
 * Adapts the banner widget to Glide: displayImage runs for each page and hands the path object
 * unchanged to Glide's load, with the request tied to the given context.
 */
package com.valtabex.android.main.mvp.ui.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner page (a Drawable, resource or URL) into its ImageView with Glide.
 */
public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
