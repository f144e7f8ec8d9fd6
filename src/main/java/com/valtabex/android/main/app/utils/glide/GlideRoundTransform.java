/*
 * Adds nothing but a constructor that forwards the radius.
 */
package com.valtabex.android.main.app.utils.glide;

/**
 * Glide transformation that rounds the picture's corners by a radius in pixels: the same as
 * RoundedCornersTransform, under the name the chat's send side uses.
 */
public class GlideRoundTransform extends RoundedCornersTransform {

    public GlideRoundTransform(int radius) {
        // Because equals compares runtime classes, this never equals a RoundedCornersTransform
        // with the same radius.
        super(radius);
    }
}
