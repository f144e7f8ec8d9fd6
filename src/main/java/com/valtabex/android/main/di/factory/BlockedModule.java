/*
 * Static provider methods for the blocked list: a vertical LinearLayoutManager bound to the
 * VideoCallView's activity, an adapter over a given list, and a new empty list. They keep no
 * state, so any sharing between callers depends on the scope handling around them.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.VideoCallView;
import com.valtabex.android.main.mvp.model.entity.BlockedEntity;
import com.valtabex.android.main.mvp.ui.adapter.BlockedListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BlockedModule {

  @ActivityScope
  static RecyclerView.LayoutManager provideLayoutManager(VideoCallView view){
    // The false argument keeps the items in order from top to bottom rather than reversed.
    return new LinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false);
  }

  @ActivityScope
  static BlockedListAdapter provideAdapter(List<BlockedEntity> list){
    return new BlockedListAdapter(list);
  }

  @ActivityScope
  static List<BlockedEntity> provideBlockedList(){
    return new ArrayList<>();
  }
}
