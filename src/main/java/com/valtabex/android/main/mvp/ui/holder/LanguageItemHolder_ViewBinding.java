/*
 * Fills the three view fields of a LanguageItemHolder from the row's children by id: the name
 * text, the selection dot and the divider image. A missing id or a wrong view type raises an
 * IllegalStateException that names the field. unbind() sets all three fields back to null.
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

public class LanguageItemHolder_ViewBinding implements Unbinder {
  private LanguageItemHolder target;

  @UiThread
  public LanguageItemHolder_ViewBinding(LanguageItemHolder target, View source) {
    this.target = target;

    target.tvLanguageName = Utils.findRequiredViewAsType(source, R.id.tv_language_name, "field 'tvLanguageName'", TextView.class);
    target.ivSelectPoint = Utils.findRequiredViewAsType(source, R.id.iv_select_point, "field 'ivSelectPoint'", ImageView.class);
    target.tvItemDecoration = Utils.findRequiredViewAsType(source, R.id.tv_item_decoration, "field 'tvItemDecoration'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageItemHolder target = this.target;
    // Guards against a double release: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLanguageName = null;
    target.ivSelectPoint = null;
    target.tvItemDecoration = null;
  }
}
