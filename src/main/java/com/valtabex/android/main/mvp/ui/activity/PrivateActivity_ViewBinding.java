/*
 * Finds the list, add button, empty text and tab group in the activity's layout and assigns them
 * to PrivateActivity's fields, failing fast if any is missing. Clicks on the add button are routed
 * to onViewClicked. unbind nulls the fields, detaches that listener and rejects a second call.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class PrivateActivity_ViewBinding implements Unbinder {
  private PrivateActivity target;

  /**
   * The add button is kept here as well as on the target, so unbind can still detach the click
   * listener after the target's fields are cleared.
   */
  private View rlAddPrivateView;

  @UiThread
  public PrivateActivity_ViewBinding(final PrivateActivity target, View source) {
    this.target = target;

    target.rectListPrivateMedia = Utils.findRequiredViewAsType(source, R.id.rect_list_private_media, "field 'rectListPrivateMedia'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.rl_add_private, "field 'rlAddPrivate' and method 'onViewClicked'");
    target.rlAddPrivate = view;
    rlAddPrivateView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it resets, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'emptyTxt'", TextView.class);
    target.titleRg = Utils.findRequiredViewAsType(source, R.id.rg_upload_private, "field 'titleRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateActivity target = this.target;
    // Reusing a cleared binding throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rectListPrivateMedia = null;
    target.rlAddPrivate = null;
    target.emptyTxt = null;
    target.titleRg = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous listener after unbinding.
    rlAddPrivateView.setOnClickListener(null);
    rlAddPrivateView = null;
  }
}
