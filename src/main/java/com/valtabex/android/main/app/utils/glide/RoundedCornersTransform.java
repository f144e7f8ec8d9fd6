/*
 * Rounds a bitmap's corners through Glide's TransformationUtils and gives Glide the identity it
 * needs to cache the result. Equality, hash and disk key all derive from the class and the radius,
 * so two instances with one radius share cache entries.
 */
package com.valtabex.android.main.app.utils.glide;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the picture's corners by a radius in pixels (chat images).
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private final int radius;

    public RoundedCornersTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; only the radius shapes the result.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    /**
     * Glide keys its cache by the transformation, so two of the same class and radius are equal.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Radius 8 gives the class-name hash times 31 plus 8, which matches equals.
        return getClass().getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Key bytes: the class name in UTF-8, then the radius as four big-endian bytes, so a
        // radius of 8 adds 00 00 00 08.
        messageDigest.update(getClass().getName().getBytes(Charset.forName("UTF-8")));
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
