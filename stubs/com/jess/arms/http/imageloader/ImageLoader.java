/** Stand-in for MVPArms' ImageLoader: hands image requests to the configured loading strategy. */
package com.jess.arms.http.imageloader;

import android.content.Context;
import android.support.annotation.NonNull;

public final class ImageLoader {

    private final BaseImageLoaderStrategy mStrategy;

    public ImageLoader(@NonNull BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(@NonNull Context context, @NonNull T config) {
        mStrategy.loadImage(context, config);
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void clear(@NonNull Context context, @NonNull T config) {
        mStrategy.clear(context, config);
    }
}
