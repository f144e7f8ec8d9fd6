/*
 * Static setters through which Dagger-generated code assigns the layout manager, adapter and
 * blocked-entry list to a BlockedListActivity. Each method writes one field of an already created
 * instance with the value it is given, null included, and overwrites any earlier value.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.valtabex.android.main.mvp.model.entity.BlockedEntity;
import com.valtabex.android.main.mvp.ui.adapter.BlockedListAdapter;

import dagger.MembersInjector;

import java.util.List;

public final class BlockedListActivity_MembersInjector implements MembersInjector<BlockedListActivity> {

  public static void injectLayoutManager(BlockedListActivity instance, RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(BlockedListActivity instance, BlockedListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectBlockedList(BlockedListActivity instance, List<BlockedEntity> blockedList) {
    instance.blockedList = blockedList;
  }

  @Override
  public void injectMembers(BlockedListActivity instance) {
    // Members are set through the static inject methods.
  }
}
