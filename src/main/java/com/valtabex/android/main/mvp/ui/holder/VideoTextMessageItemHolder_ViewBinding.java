/*
 * Looks up the chat row's portrait, name and message views by id and stores them in the holder's
 * ivHeader, tvName and tvContent, which setData then fills. Unbind sets all three back to null.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class VideoTextMessageItemHolder_ViewBinding implements Unbinder {
  private VideoTextMessageItemHolder target;

  @UiThread
  public VideoTextMessageItemHolder_ViewBinding(VideoTextMessageItemHolder target, View source) {
    this.target = target;

    // Throws if an id is missing from item_video_text_chat or the view is of the wrong type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTextMessageItemHolder target = this.target;
    // A second unbind throws, because the first set target to null. Target is cleared before the
    // fields, so the check fails on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvContent = null;
  }
}
