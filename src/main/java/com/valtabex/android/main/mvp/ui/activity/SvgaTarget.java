/*
 * Glide target that takes a gift animation downloaded as a File and passes it to the shared SVGA
 * parser. onResourceReady opens the file as a stream and gives the decode to a new
 * SvgaParseCallback bound to this target, which sets and starts the animation on the wrapped
 * SVGAImageView. A missing file only prints its stack trace; load failures and clears leave the
 * view as it is.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

class SvgaTarget extends CustomViewTarget<SVGAImageView, File> {

    /**
     * The activity argument is not stored; only the SVGA view reaches the base target, and the
     * callback later reads it back through getView.
     */
    SvgaTarget(VideoChatReceiverActivity activity, SVGAImageView svga) {
        super(svga);

    }

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable
            Transition<? super File> transition) {
        try {
            SVGAParser.Companion.shareParser().decodeFromInputStream(
                    new FileInputStream(resource),
                    "",
                    new SvgaParseCallback(this),
                    true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {

    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {

    }



}
