/*
 * Binds the three option rows of a male/female chooser layout into a
 * ProfileActivity.ViewHolderMale and clears them again on unbind.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class ProfileActivity$ViewHolderMale_ViewBinding implements Unbinder {
  private ProfileActivity.ViewHolderMale target;

  /**
   * Looks up each row by id inside the given source view. findRequiredViewAsType throws
   * IllegalStateException, naming the quoted field, when the id is absent from the layout or the
   * view is not a RelativeLayout.
   */
  @UiThread
  public ProfileActivity$ViewHolderMale_ViewBinding(ProfileActivity.ViewHolderMale target,
      View source) {
    this.target = target;

    target.rlMale = Utils.findRequiredViewAsType(source, R.id.rl_male, "field 'rlMale'", RelativeLayout.class);
    target.rlFemale = Utils.findRequiredViewAsType(source, R.id.rl_female, "field 'rlFemale'", RelativeLayout.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
  }

  /**
   * Works only once. The held target is set to null before its fields are cleared, so a second
   * call throws instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity.ViewHolderMale target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMale = null;
    target.rlFemale = null;
    target.rlCancel = null;
  }
}
