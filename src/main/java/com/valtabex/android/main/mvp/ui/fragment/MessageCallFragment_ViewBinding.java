/*
 * Binds MessageCallFragment's views. The constructor looks up the tab layout and view pager in the
 * inflated source view and writes them into the fragment's fields, and unbind sets those fields
 * back to null.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class MessageCallFragment_ViewBinding implements Unbinder {
  private MessageCallFragment target;

  @UiThread
  public MessageCallFragment_ViewBinding(MessageCallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.tlMessageHistoryTab = Utils.findRequiredViewAsType(source, R.id.tl_message_history_tab, "field 'tlMessageHistoryTab'", TabLayout.class);
    target.vpMessageHistoryViewPager = Utils.findRequiredViewAsType(source, R.id.vp_message_history_view_pager, "field 'vpMessageHistoryViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCallFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMessageHistoryTab = null;
    target.vpMessageHistoryViewPager = null;
  }
}
