/*
 * Binds CallHistoryActivity's list, swipe layout and empty-text views by id from its layout, and
 * clears them again on unbind. The constructor requires each view to exist and to have the
 * expected type. unbind may run once, and then it drops the stored activity as well.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class CallHistoryActivity_ViewBinding implements Unbinder {
  private CallHistoryActivity target;

  @UiThread
  public CallHistoryActivity_ViewBinding(CallHistoryActivity target, View source) {
    // The activity is kept so unbind can clear the same three fields later.
    this.target = target;

    target.recListCallHistory = Utils.findRequiredViewAsType(source, R.id.rec_list_call_history, "field 'recListCallHistory'", RecyclerView.class);
    target.swipeRefreshLayoutCallHistory = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_call_history, "field 'swipeRefreshLayoutCallHistory'", SwipeRefreshLayout.class);
    // The field is named txt_Empty, and the description string in this call must name it as
    // written.
    target.txt_Empty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txt_Empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallHistoryActivity target = this.target;
    // A repeated unbind throws here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recListCallHistory = null;
    target.swipeRefreshLayoutCallHistory = null;
    target.txt_Empty = null;
  }
}
