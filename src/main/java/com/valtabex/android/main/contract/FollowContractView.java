/*
 * Declares the view side of following: an error callback and a change callback with a dataExists
 * flag. It also has load-more start and end hooks, plus access to RxPermissions and the hosting
 * Activity.
 */
package com.valtabex.android.main.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.android.main.mvp.model.entity.FollowEntity;

public interface FollowContractView extends IView {

    void showFollowError();
    void onFollowChanged(boolean dataExists, FollowEntity followEntity);

    RxPermissions getRxPermissions();
    void startLoadMore();

    void endLoadMore();

    Activity getActivity();

}
