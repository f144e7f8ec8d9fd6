/*
 * Binds the take-photo, choose-from-album and cancel rows of the portrait chooser layout into a
 * ProfileActivity.ViewHolder, and releases them on unbind.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class ProfileActivity$ViewHolder_ViewBinding implements Unbinder {
  private ProfileActivity.ViewHolder target;

  /**
   * Each lookup throws IllegalStateException, naming the quoted field, when the id is missing from
   * the inflated view or the view is not a RelativeLayout. The chooser dialog therefore fails at
   * once rather than later with a null row.
   */
  @UiThread
  public ProfileActivity$ViewHolder_ViewBinding(ProfileActivity.ViewHolder target, View source) {
    this.target = target;

    target.rlTakeAPhoto = Utils.findRequiredViewAsType(source, R.id.rl_take_a_photo, "field 'rlTakeAPhoto'", RelativeLayout.class);
    target.rlChooseFromAlbum = Utils.findRequiredViewAsType(source, R.id.rl_choose_from_album, "field 'rlChooseFromAlbum'", RelativeLayout.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
  }

  /**
   * Can be called once. The target is nulled first, so a repeated call hits the
   * IllegalStateException guard.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTakeAPhoto = null;
    target.rlChooseFromAlbum = null;
    target.rlCancel = null;
  }
}
