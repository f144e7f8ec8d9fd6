/*
 * View contract that exposes RxPermissions and its Activity for permission requests, and can show
 * a denial.
 */
package com.valtabex.android.main.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface PermissionView extends IView {
    void requestPermissions();
    RxPermissions getRxPermissions();
    void showPermissionDenied();
    Activity getActivity();
}
