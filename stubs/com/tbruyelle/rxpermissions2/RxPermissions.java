/**
 * Stand-in for RxPermissions: only holds the activity whose permissions MVPArms' PermissionUtil
 * checks and requests.
 */
package com.tbruyelle.rxpermissions2;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

public class RxPermissions {

    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.mActivity = activity;
    }

    @NonNull
    public FragmentActivity getActivity() {
        return mActivity;
    }
}
