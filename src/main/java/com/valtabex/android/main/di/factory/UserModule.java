/*
 * Static provider methods for the user list. They give an adapter over a given list, a grid layout
 * manager and an RxPermissions object, both bound to the PermissionView's activity, and a new
 * empty list. The activity must be a FragmentActivity for the RxPermissions cast to succeed.
 */
package com.valtabex.android.main.di.factory;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.android.main.contract.PermissionView;
import com.valtabex.android.main.mvp.model.entity.User;
import com.valtabex.android.main.mvp.ui.adapter.UserAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class UserModule {

  @ActivityScope
  static RecyclerView.Adapter provideAdapter(List<User> userList){
    return new UserAdapter(userList);
  }

  @ActivityScope
  static RecyclerView.LayoutManager provideLayoutManager(PermissionView view) {
    // The value 2 is the span count, so users fill two columns per row.
    return new GridLayoutManager(view.getActivity(), 2);
  }

  @ActivityScope
  static RxPermissions provideRxPermissions(PermissionView view) {
    return new RxPermissions((FragmentActivity) view.getActivity());
  }

  @ActivityScope
  static List<User> provideUsers(){
    return new ArrayList<>();
  }
}
