/** Stand-in for MVPArms' GlideImageLoaderStrategy: loads and clears ImageConfigImpl requests with Glide. */
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.utils.Preconditions;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void loadImage(@NonNull Context context, @NonNull ImageConfigImpl config) {
        ImageView imageView = Preconditions.checkNotNull(config.getImageView(), "ImageView is required");
        RequestOptions options = new RequestOptions();
        if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            options = options.error(config.getErrorPic());
        }
        Glide.with(context).load(config.getUrl()).apply(options).into(imageView);
    }

    /**
     * Only the views' requests are cleared here, whereas MVPArms' Glide strategy can also clear
     * Glide's memory and disk caches when its config asks for it.
     */
    @Override
    public void clear(@NonNull Context context, @NonNull ImageConfigImpl config) {
        if (config.getImageView() != null) {
            Glide.with(context).clear(config.getImageView());
        }
        if (config.getImageViews() != null) {
            for (ImageView imageView : config.getImageViews()) {
                if (imageView != null) {
                    Glide.with(context).clear(imageView);
                }
            }
        }
    }
}
