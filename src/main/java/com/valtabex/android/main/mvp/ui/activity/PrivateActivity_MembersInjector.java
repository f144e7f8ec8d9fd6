/*
 * Dagger members injector for PrivateActivity; setLayoutManager assigns the given RecyclerView
 * layout manager to the activity's field, and injectMembers itself changes nothing on the
 * instance.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

public final class PrivateActivity_MembersInjector implements MembersInjector<PrivateActivity> {
    public static void setLayoutManager(PrivateActivity instance, RecyclerView.LayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

  @Override
  public void injectMembers(PrivateActivity instance) {
    // Members are set through the static inject methods.
  }
}
