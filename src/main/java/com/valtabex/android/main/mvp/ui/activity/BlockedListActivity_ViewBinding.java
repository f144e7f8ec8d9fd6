/*
 * Connects BlockedListActivity to its layout: the constructor finds four required views by id
 * inside the source view and assigns them to the activity's toolbar title, list, swipe layout and
 * empty-text fields. unbind sets those fields back to null and forgets the activity, so the views
 * can be dropped.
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

public class BlockedListActivity_ViewBinding implements Unbinder {
  private BlockedListActivity target;

  @UiThread
  public BlockedListActivity_ViewBinding(BlockedListActivity target, View source) {
    // The target is stored so that unbind can reach the same activity later and clear the fields
    // it filled.
    this.target = target;

    // findRequiredViewAsType both finds the view and casts it to the given class, and its
    // description string names the field for its error message.
    target.toolbarTitleTemplateOne = Utils.findRequiredViewAsType(source, R.id.toolbar_title_template_one, "field 'toolbarTitleTemplateOne'", TextView.class);
    target.recListBlocked = Utils.findRequiredViewAsType(source, R.id.rec_list_blocked, "field 'recListBlocked'", RecyclerView.class);
    target.swipeRefreshLayoutBlocked = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_blocked, "field 'swipeRefreshLayoutBlocked'", SwipeRefreshLayout.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleTemplateOne = null;
    target.recListBlocked = null;
    target.swipeRefreshLayoutBlocked = null;
    target.txtEmpty = null;
  }
}
