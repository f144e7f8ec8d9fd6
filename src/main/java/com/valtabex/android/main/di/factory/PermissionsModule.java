/*
 * Builds the RxPermissions helper for PermissionsFactory from the ChatView's activity.
 */
package com.valtabex.android.main.di.factory;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.android.main.contract.ChatView;

public abstract class PermissionsModule {

    @ActivityScope
    static RxPermissions providePermissions(ChatView view) {
        // view.getActivity() must return a FragmentActivity, or this cast throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
