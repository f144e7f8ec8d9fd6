/*
 * Receives the result of SVGA parsing for an SvgaTarget: a non-null parsed animation is wrapped in
 * an SVGADrawable, set on the target's SVGAImageView and started, while a null result or a parse
 * error leaves the view unchanged.
 */
package com.valtabex.android.main.mvp.ui.activity;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class SvgaParseCallback implements SVGAParser.ParseCompletion {

        final SvgaTarget target;

        SvgaParseCallback(SvgaTarget target) {
            this.target = target;

        }

        @Override
        public void onError() {


        }

        @Override
        public void onComplete(SVGAVideoEntity videoItem) {
            if (videoItem != null) {
                ((SVGAImageView) target.getView()).setImageDrawable(new SVGADrawable(videoItem));
                ((SVGAImageView) target.getView()).startAnimation();
            }
        }


}
