/*
 * Static builders behind the Follow factories. They make an empty FollowEntity list, a
 * FollowListAdapter over a given list, a vertical LinearLayoutManager, and an RxPermissions
 * helper. The last two are built from the FollowContractView's activity.
 */
package com.valtabex.android.main.di.factory;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.android.main.contract.FollowContractView;
import com.valtabex.android.main.mvp.model.entity.FollowEntity;
import com.valtabex.android.main.mvp.ui.adapter.FollowListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class FollowProvidersModule {

    @ActivityScope
    static RecyclerView.LayoutManager provideLayoutManager(FollowContractView view) {
        return new LinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @ActivityScope
    static FollowListAdapter provideAdapter(List<FollowEntity> list) {
        return new FollowListAdapter(list);
    }

    @ActivityScope
    static List<FollowEntity> provideList() {
        // Allocates a new ArrayList on every call, so separate calls through this method never
        // share a list.
        return new ArrayList<>();
    }

    @ActivityScope
    static RxPermissions providePermissions(FollowContractView view) {
        // Requires view.getActivity() to be a FragmentActivity; otherwise this cast throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
