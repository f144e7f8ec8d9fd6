/*
 * Binds the activity's view fields. The constructor looks up the RecyclerView in the given source
 * view and writes it into the activity's field. unbind clears that field and drops the target, so
 * a second unbind throws.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

/**
 * Binds the country list of the country picker.
 */
public class SelectCountryActivity_ViewBinding implements Unbinder {
  private SelectCountryActivity target;

  @UiThread
  public SelectCountryActivity_ViewBinding(SelectCountryActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView. The quoted field name is used
    // in that error message.
    target.recListCountry = Utils.findRequiredViewAsType(source, R.id.rec_list_country, "field 'recListCountry'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recListCountry = null;
  }
}
