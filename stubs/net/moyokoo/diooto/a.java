/**
 * Stand-in for Diooto's builder (shortened name a): start (a()) opens the chosen image in a
 * full-screen Dialog holding one SketchImageView. The listener (a.b) loads the view, or the
 * view loads the url itself when no listener is set; a tap on the image closes the preview.
 * Only photos are shown; the type, fullscreen flag, b(int) setting and source view are accepted
 * and not used.
 */
package net.moyokoo.diooto;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import me.panpf.sketch.SketchImageView;

public class a {

    private final Context context;
    private String[] urls = new String[0];
    private int position;
    private b listener;

    public a(Context context) {
        this.context = context;
    }

    /** position: index of the url to show first */
    public a a(int position) {
        this.position = position;
        return this;
    }

    /** urls (one image) */
    public a a(String url) {
        this.urls = new String[]{url};
        return this;
    }

    /** type, e.g. DiootoConfig.i for a photo */
    public a c(int type) {
        return this;
    }

    /** fullscreen; the preview always fills the screen */
    public a a(boolean fullscreen) {
        return this;
    }

    public a b(int value) {
        return this;
    }

    /** views: the view the preview opens from */
    public a a(View view) {
        return this;
    }

    /** loadPhotoBeforeShowBigImage */
    public a a(b listener) {
        this.listener = listener;
        return this;
    }

    /** start */
    public void a() {
        if (urls.length == 0) {
            return;
        }
        final int index = Math.max(0, Math.min(position, urls.length - 1));
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        SketchImageView imageView = new SketchImageView(context);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.a(imageView, index);
        } else {
            imageView.displayImage(urls[index]);
        }
        dialog.show();
    }

    /** OnLoadPhotoBeforeShowBigImageListener */
    public interface b {
        /** loadView */
        void a(SketchImageView imageView, int position);
    }
}
