/*
 * Binds a RankingFragment's fields to views inside a given root view, and later clears them. The
 * constructor looks up the ranking list, the radio group, and the header, VIP icon, name, value
 * and type image for each of the top three places. unbind must run at most once per binding, after
 * the views are no longer needed.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;

public class RankingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, and is null afterwards; this null state is how a
   * repeated unbind is detected.
   */
  private RankingFragment target;

  @UiThread
  public RankingFragment_ViewBinding(RankingFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent from source or the view has
    // a different class. The quoted field name is used in that error message, so a layout missing
    // any of these ids fails here rather than later with a null field.
    target.rankList = Utils.findRequiredViewAsType(source, R.id.rank_list, "field 'rankList'", RecyclerView.class);
    target.ivHeaderSecond = Utils.findRequiredViewAsType(source, R.id.iv_header_second, "field 'ivHeaderSecond'", RoundedImageView.class);
    target.ivVipSecond = Utils.findRequiredViewAsType(source, R.id.iv_vip_second, "field 'ivVipSecond'", ImageView.class);
    target.tvNameSecond = Utils.findRequiredViewAsType(source, R.id.tv_name_second, "field 'tvNameSecond'", TextView.class);
    target.tvValueSecond = Utils.findRequiredViewAsType(source, R.id.tv_value_second, "field 'tvValueSecond'", TextView.class);
    target.ivHeaderFirst = Utils.findRequiredViewAsType(source, R.id.iv_header_first, "field 'ivHeaderFirst'", RoundedImageView.class);
    target.ivVipFirst = Utils.findRequiredViewAsType(source, R.id.iv_vip_first, "field 'ivVipFirst'", ImageView.class);
    target.tvNameFirst = Utils.findRequiredViewAsType(source, R.id.tv_name_first, "field 'tvNameFirst'", TextView.class);
    target.tvValueFirst = Utils.findRequiredViewAsType(source, R.id.tv_value_first, "field 'tvValueFirst'", TextView.class);
    // The three rank-type icons use ids with the img_ranking prefix, unlike the other per-place
    // views, so a layout change must keep these exact ids.
    target.ivFirstType = Utils.findRequiredViewAsType(source, R.id.img_ranking_first_type, "field 'ivFirstType'", ImageView.class);
    target.ivSecondType = Utils.findRequiredViewAsType(source, R.id.img_ranking_second_type, "field 'ivSecondType'", ImageView.class);
    target.ivThirdType = Utils.findRequiredViewAsType(source, R.id.img_ranking_third_type, "field 'ivThirdType'", ImageView.class);
    target.ivHeaderThird = Utils.findRequiredViewAsType(source, R.id.iv_header_third, "field 'ivHeaderThird'", RoundedImageView.class);
    target.ivVipThird = Utils.findRequiredViewAsType(source, R.id.iv_vip_third, "field 'ivVipThird'", ImageView.class);
    target.tvNameThird = Utils.findRequiredViewAsType(source, R.id.tv_name_third, "field 'tvNameThird'", TextView.class);
    target.tvValueThird = Utils.findRequiredViewAsType(source, R.id.tv_value_third, "field 'tvValueThird'", TextView.class);
    target.rankingRg = Utils.findRequiredViewAsType(source, R.id.rg_ranking, "field 'rankingRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind sees null and throws instead of clearing twice.
    RankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no view references
    // after unbinding.
    target.rankList = null;
    target.ivHeaderSecond = null;
    target.ivVipSecond = null;
    target.tvNameSecond = null;
    target.tvValueSecond = null;
    target.ivHeaderFirst = null;
    target.ivVipFirst = null;
    target.tvNameFirst = null;
    target.tvValueFirst = null;
    target.ivFirstType = null;
    target.ivSecondType = null;
    target.ivThirdType = null;
    target.ivHeaderThird = null;
    target.ivVipThird = null;
    target.tvNameThird = null;
    target.tvValueThird = null;
    target.rankingRg = null;
  }
}
