/*
 * Binds CountryItemHolder's name text and divider image by id, and unbind clears both once.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class CountryItemHolder_ViewBinding implements Unbinder {
  private CountryItemHolder target;

  @UiThread
  public CountryItemHolder_ViewBinding(CountryItemHolder target, View source) {
    this.target = target;

    // Each id must resolve under source to the listed class, or this throws naming the field.
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.tvItemDecoration = Utils.findRequiredViewAsType(source, R.id.tv_item_decoration, "field 'tvItemDecoration'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryItemHolder target = this.target;
    // A repeat unbind call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountryName = null;
    target.tvItemDecoration = null;
  }
}
