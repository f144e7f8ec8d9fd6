/** Stand-in for MVPArms' BaseImageLoaderStrategy: the library that actually loads and clears images. */
package com.jess.arms.http.imageloader;

import android.content.Context;
import android.support.annotation.NonNull;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    void loadImage(@NonNull Context context, @NonNull T config);

    void clear(@NonNull Context context, @NonNull T config);
}
