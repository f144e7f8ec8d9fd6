/*
 * Binds MessagesFragment's views. The constructor resolves five views from the inflated source and
 * writes them into the fragment's fields. unbind sets those fields back to null, so the fragment
 * no longer holds the views after unbinding.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  @UiThread
  public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or, for typed lookups, if the view has
    // another type.
    target.recListMessage = Utils.findRequiredViewAsType(source, R.id.rec_list_messages, "field 'recListMessage'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // barBgView is declared as a plain View, so it is looked up without a type cast.
    target.barBgView = Utils.findRequiredView(source, R.id.view_messages_top_bar_bg, "field 'barBgView'");
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'emptyTxt'", TextView.class);
    target.callHistoryTxt = Utils.findRequiredViewAsType(source, R.id.txt_messages_call_history, "field 'callHistoryTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesFragment target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recListMessage = null;
    target.swipeRefreshLayout = null;
    target.barBgView = null;
    target.emptyTxt = null;
    target.callHistoryTxt = null;
  }
}
