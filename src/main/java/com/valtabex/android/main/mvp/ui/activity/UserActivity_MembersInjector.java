/*
 * Dagger members injector for UserActivity: its static setters assign a RecyclerView adapter, a
 * layout manager and an RxPermissions instance directly to the activity's fields.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
    public static void setAdapter(UserActivity instance, RecyclerView.Adapter adapter) {
        instance.adapter = adapter;
    }

    public static void setLayoutManager(UserActivity instance, RecyclerView.LayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

    public static void setPermissions(UserActivity instance, RxPermissions permissions) {
        instance.permissions = permissions;
    }

  /**
   * No work is done here; the activity gets its values only through the three static setters.
   */
  @Override
  public void injectMembers(UserActivity instance) {
    // Members are set through the static inject methods.
  }
}
