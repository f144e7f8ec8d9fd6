/*
 * Connects VIPActivity to its inflated layout. The constructor looks up seven views by id into the
 * activity's fields and routes taps on the one-month and lifetime rows to onViewClicked. unbind
 * undoes both steps.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.android.R;
import com.youth.banner.Banner;

public class VIPActivity_ViewBinding implements Unbinder {
  private VIPActivity target;

  /**
   * The two row views are kept so unbind can remove their click listeners.
   */
  private View viewOneMonthVip;

  private View viewLifeTimeVip;

  @UiThread
  public VIPActivity_ViewBinding(final VIPActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source view or the view has another type;
    // the quoted text names the field in that error.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.img_vip_head, "field 'headImg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_vip_name, "field 'nameTxt'", TextView.class);
    target.lefttimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_vip_lefttime, "field 'lefttimeTxt'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recListIndicator = Utils.findRequiredViewAsType(source, R.id.rec_list_indicator, "field 'recListIndicator'", RecyclerView.class);
    target.tvOneMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_one_month_price, "field 'tvOneMonthPrice'", TextView.class);
    target.tvLifeTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_life_time_price, "field 'tvLifeTimePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_one_month_vip, "method 'onViewClicked'");
    viewOneMonthVip = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap on a row leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_life_time_vip, "method 'onViewClicked'");
    viewLifeTimeVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameTxt = null;
    target.lefttimeTxt = null;
    target.banner = null;
    target.recListIndicator = null;
    target.tvOneMonthPrice = null;
    target.tvLifeTimePrice = null;

    // Listeners are removed through the saved row views, since those rows have no field on the
    // activity.
    viewOneMonthVip.setOnClickListener(null);
    viewOneMonthVip = null;
    viewLifeTimeVip.setOnClickListener(null);
    viewLifeTimeVip = null;
  }
}
