/*
 * Static setters through which Dagger-generated code assigns the layout manager, RxPermissions
 * helper, adapter and follow list to a FollowActivity's fields. Each call overwrites one field on
 * an already created instance with whatever value it is given, null included. No setter reads
 * another's field, so the order of calls does not matter.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.android.main.mvp.model.entity.FollowEntity;
import com.valtabex.android.main.mvp.ui.adapter.FollowListAdapter;

import dagger.MembersInjector;

import java.util.List;

public final class FollowActivity_MembersInjector implements MembersInjector<FollowActivity> {

  public static void injectLayoutManager(FollowActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectRxPermissions(FollowActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectAdapter(FollowActivity instance, FollowListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectFollowList(FollowActivity instance,
      List<FollowEntity> followList) {
    instance.followList = followList;
  }

  @Override
  public void injectMembers(FollowActivity instance) {
    // Members are set through the static inject methods.
  }
}
