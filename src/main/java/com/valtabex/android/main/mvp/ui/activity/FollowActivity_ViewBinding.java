/*
 * Binds the follow screen's pull-to-refresh layout, list and empty-state text into a
 * FollowActivity's fields, and clears them again. The constructor runs on the UI thread once the
 * layout is in place. unbind may be called only once, because a second call throws.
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

/**
 * Binds the three views of the following / fans screen.
 */
public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing from the layout or
    // has another type.
    target.swipeRefreshLayoutFollow = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_follow, "field 'swipeRefreshLayoutFollow'", SwipeRefreshLayout.class);
    target.recListFollow = Utils.findRequiredViewAsType(source, R.id.rec_list_follow, "field 'recListFollow'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayoutFollow = null;
    target.recListFollow = null;
    target.txtEmpty = null;
  }
}
