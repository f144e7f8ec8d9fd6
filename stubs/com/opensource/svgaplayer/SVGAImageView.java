/**
 * Stand-in for SVGAPlayer's SVGAImageView: an ImageView whose startAnimation() shows the
 * current drawable. Without an SVGA renderer there are no frames to step through.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        setVisibility(View.VISIBLE);
        invalidate();
    }
}
