/*
 * Binds the name TextView and the icon ImageView of a PermissionItemHolder to the row's views by
 * id. It throws an IllegalStateException naming the field when a view is missing or of another
 * type. unbind() clears both fields and may run once.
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

public class PermissionItemHolder_ViewBinding implements Unbinder {
  private PermissionItemHolder target;

  @UiThread
  public PermissionItemHolder_ViewBinding(PermissionItemHolder target, View source) {
    this.target = target;

    target.tvPermissioname = Utils.findRequiredViewAsType(source, R.id.tv_permission_name, "field 'tvPermissioname'", TextView.class);
    target.tvPermissionImage = Utils.findRequiredViewAsType(source, R.id.tv_permission_image, "field 'tvPermissionImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionItemHolder target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPermissioname = null;
    target.tvPermissionImage = null;
  }
}
