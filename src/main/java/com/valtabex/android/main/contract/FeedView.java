/*
 * View contract for a feed screen that shows one FeedEntity with a refresh flag, and exposes
 * RxPermissions and its Activity so a presenter can request permissions and report a rationale or
 * a denial.
 */
package com.valtabex.android.main.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.android.main.mvp.model.entity.FeedEntity;

public interface FeedView extends IView {
    void showFeed(boolean refresh, FeedEntity feedEntity);
    void showPermissionRationale();
    RxPermissions getRxPermissions();
    void showPermissionDenied();
    Activity getActivity();
}
