/*
 * Binds the cover, the play icon and the delete area of a PrivateMediaItemHolder to the tile's
 * children by id, and releases them in unbind(). Each lookup raises an IllegalStateException
 * naming the field when the view is missing or has another type.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;

public class PrivateMediaItemHolder_ViewBinding implements Unbinder {
  private PrivateMediaItemHolder target;

  @UiThread
  public PrivateMediaItemHolder_ViewBinding(PrivateMediaItemHolder target, View source) {
    // Held until unbind(); a null value afterwards marks the binding as released.
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
    target.ivPlayIcon = Utils.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
    target.rlDeleteBoard = Utils.findRequiredViewAsType(source, R.id.rl_delete_board, "field 'rlDeleteBoard'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateMediaItemHolder target = this.target;
    // Throws on a repeated call instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivPlayIcon = null;
    target.rlDeleteBoard = null;
  }
}
