package com.valtabex.android.main.mvp.ui.activity;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.d_2;

/**
 * Starts playback once an SVGA file has been parsed. A null result is ignored.
 */
class SvgaParseCallback implements SVGAParser.b {

        final SvgaTarget target;

        SvgaParseCallback(SvgaTarget target) {
            this.target = target;

        }

        @Override
        public void a() {


        }

        @Override
        public void a(SVGAVideoEntity videoItem) {
            if (videoItem != null) {
                ((SVGAImageView) target.getView()).setImageDrawable(new d_2(videoItem));
                ((SVGAImageView) target.getView()).a();
            }
        }


}
