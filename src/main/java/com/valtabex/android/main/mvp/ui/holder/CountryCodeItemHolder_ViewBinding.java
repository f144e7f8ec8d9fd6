/*
 * Binds CountryCodeItemHolder's name, flag and code views from the item layout, and unbind nulls
 * all three once.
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

public class CountryCodeItemHolder_ViewBinding implements Unbinder {
  private CountryCodeItemHolder target;

  @UiThread
  public CountryCodeItemHolder_ViewBinding(CountryCodeItemHolder target, View source) {
    this.target = target;

    // These ids must exist under source with the stated view classes, or construction throws with
    // the field name.
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.ivCountryFlag = Utils.findRequiredViewAsType(source, R.id.iv_country_flag, "field 'ivCountryFlag'", ImageView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeItemHolder target = this.target;
    // Only the first unbind gets past this check; later calls throw because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all three fields drops the holder's references to the item views.
    target.tvCountryName = null;
    target.ivCountryFlag = null;
    target.tvCountryCode = null;
  }
}
