/*
 * Binds AnchorsFragment's tab layout, pager and avatar image by id and routes avatar clicks to
 * onViewClick. unbind clears the fields and the click listener.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.android.R;
import com.valtabex.android.main.mvp.ui.widget.xtablayout.XTabLayout;

public class AnchorsFragment_ViewBinding implements Unbinder {
  private AnchorsFragment target;

  /**
   * Kept so unbind can still reach the avatar view and remove its listener after the fragment
   * field is cleared.
   */
  private View headImgView;

  @UiThread
  public AnchorsFragment_ViewBinding(final AnchorsFragment target, View source) {
    this.target = target;

    View view;
    target.tlTabHome = Utils.findRequiredViewAsType(source, R.id.tl_tab_home, "field 'tlTabHome'", XTabLayout.class);
    target.anchorsViewPager = Utils.findRequiredViewAsType(source, R.id.anchors_view_pager, "field 'anchorsViewPager'", ViewPager.class);
    // Found as a plain view first because the same view serves both the field and the click
    // method, then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.img_anchor_tab_head, "field 'headImg' and method 'onViewClick'");
    target.headImg = Utils.castView(view, R.id.img_anchor_tab_head, "field 'headImg'", ImageView.class);
    headImgView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap reaches onViewClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorsFragment target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabHome = null;
    target.anchorsViewPager = null;
    target.headImg = null;

    // Removing the listener drops its hold on the fragment through the anonymous click handler.
    headImgView.setOnClickListener(null);
    headImgView = null;
  }
}
