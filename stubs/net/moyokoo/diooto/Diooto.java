/**
 * Stand-in for Diooto's builder: start() opens the chosen image in a full-screen Dialog holding
 * one SketchImageView. The OnLoadPhotoBeforeShowBigImageListener loads the view, or the view
 * loads the url itself when no listener is set; a tap on the image closes the preview. Only
 * photos are shown; the type, fullscreen flag, b(int) setting (its real name is not known here)
 * and source view are accepted and not used.
 */
package net.moyokoo.diooto;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import me.panpf.sketch.SketchImageView;

public class Diooto {

    private final Context context;
    private String[] urls = new String[0];
    private int position;
    private OnLoadPhotoBeforeShowBigImageListener listener;

    public Diooto(Context context) {
        this.context = context;
    }

    /** Index of the url to show first. */
    public Diooto position(int position) {
        this.position = position;
        return this;
    }

    /** One image. */
    public Diooto urls(String url) {
        this.urls = new String[]{url};
        return this;
    }

    /** E.g. DiootoConfig.PHOTO for a photo. */
    public Diooto type(int type) {
        return this;
    }

    /** The preview always fills the screen. */
    public Diooto fullscreen(boolean fullscreen) {
        return this;
    }

    public Diooto b(int value) {
        return this;
    }

    /** The view the preview opens from. */
    public Diooto views(View view) {
        return this;
    }

    public Diooto loadPhotoBeforeShowBigImage(OnLoadPhotoBeforeShowBigImageListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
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
            listener.loadView(imageView, index);
        } else {
            imageView.displayImage(urls[index]);
        }
        dialog.show();
    }

    public interface OnLoadPhotoBeforeShowBigImageListener {
        void loadView(SketchImageView imageView, int position);
    }
}
