/*
 * Wires TextInputActivity's views once its layout exists. The constructor fills the edit field and
 * attaches a debounced click handler to the done button, and unbind reverses both. The target is
 * cleared first, so a second unbind throws instead of running twice.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.android.R;

/**
 * Binds the text field of the text input screen and its done button.
 */
public class TextInputActivity_ViewBinding implements Unbinder {
  private TextInputActivity target;

  /**
   * Kept only so unbind can detach the listener, because the activity has no field for the button.
   */
  private View btDoneView;

  @UiThread
  public TextInputActivity_ViewBinding(final TextInputActivity target, View source) {
    this.target = target;

    target.edtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'edtText'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.bt_done, "method 'onViewClicked'");
    btDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtText = null;

    btDoneView.setOnClickListener(null);
    btDoneView = null;
  }
}
