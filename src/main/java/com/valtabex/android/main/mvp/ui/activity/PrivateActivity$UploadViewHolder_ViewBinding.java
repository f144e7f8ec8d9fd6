/*
 * Looks up the three required RelativeLayout rows of the upload dialog's view in source and stores
 * them in an UploadViewHolder. unbind later clears those fields, and it can run only once per
 * binding.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class PrivateActivity$UploadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled in. It is set to null on the first unbind, and that
   * null marks the binding as cleared.
   */
  private PrivateActivity.UploadViewHolder target;

  @UiThread
  public PrivateActivity$UploadViewHolder_ViewBinding(PrivateActivity.UploadViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or is not a RelativeLayout, so
    // a layout without these rows fails here rather than later with a null field.
    target.rlUploadVideo = Utils.findRequiredViewAsType(source, R.id.rl_upload_video, "field 'rlUploadVideo'", RelativeLayout.class);
    target.rlUploadPhoto = Utils.findRequiredViewAsType(source, R.id.rl_upload_photo, "field 'rlUploadPhoto'", RelativeLayout.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateActivity.UploadViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlUploadVideo = null;
    target.rlUploadPhoto = null;
    target.rlCancel = null;
  }
}
