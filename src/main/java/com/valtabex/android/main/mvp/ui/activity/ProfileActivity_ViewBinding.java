/*
 * Binds ProfileActivity's views by id and routes clicks on its seven profile rows to
 * onViewClicked. Each row gets a DebouncingOnClickListener, which suppresses rapid repeat clicks,
 * so one tap cannot start two editors or pickers. unbind reverses both steps and can run only once
 * per binding.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * The clickable rows are kept only so unbind can remove their listeners; the activity holds no
   * reference to them.
   */
  private View viewPortrait;

  private View viewNickname;

  private View viewGender;

  private View viewBirthday;

  private View viewAboutMe;

  private View viewGreeting;

  private View viewCountry;

  /**
   * The source must be the inflated activity_profile hierarchy. Every field and row is required,
   * so a missing id or wrong view type throws IllegalStateException, naming the field or method.
   */
  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitleTemplateOne = Utils.findRequiredViewAsType(source, R.id.toolbar_title_template_one, "field 'toolbarTitleTemplateOne'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAboutMe = Utils.findRequiredViewAsType(source, R.id.tv_about_me, "field 'tvAboutMe'", TextView.class);
    target.tvGreeting = Utils.findRequiredViewAsType(source, R.id.tv_greeting, "field 'tvGreeting'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    // The portrait view must be a RoundedImageView, matching the field type in the activity.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.ivCountryIcon = Utils.findRequiredViewAsType(source, R.id.iv_country_icon, "field 'ivCountryIcon'", ImageView.class);
    // Each row is looked up, stored for unbind, and given a listener that forwards the clicked
    // view. onViewClicked then tells the rows apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_portrait, "method 'onViewClicked'");
    viewPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onViewClicked'");
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The gender row is wired like the others, so its clicks still reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onViewClicked'");
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_me, "method 'onViewClicked'");
    viewAboutMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_greeting, "method 'onViewClicked'");
    viewGreeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_country, "method 'onViewClicked'");
    viewCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the target first so a second call fails with IllegalStateException. It then clears the
   * activity's view fields and detaches every row listener, so neither the activity nor the views
   * are referenced from here afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleTemplateOne = null;
    target.tvNickname = null;
    target.tvGender = null;
    target.tvAboutMe = null;
    target.tvGreeting = null;
    target.tvCountry = null;
    target.ivHeader = null;
    target.tvBirthday = null;
    target.ivCountryIcon = null;

    // Removing the listener matters because it captures the activity as target. Otherwise a row
    // view that outlives the activity would still hold it.
    viewPortrait.setOnClickListener(null);
    viewPortrait = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewAboutMe.setOnClickListener(null);
    viewAboutMe = null;
    viewGreeting.setOnClickListener(null);
    viewGreeting = null;
    viewCountry.setOnClickListener(null);
    viewCountry = null;
  }
}
