/**
 * Stand-in for AndroidUtilCode's PermissionUtils: request() reports onGranted when the app
 * already holds every listed permission and onDenied otherwise. No system permission dialog is
 * shown, so a permission the app does not hold yet stays denied.
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {

    private final String[] permissions;
    private SimpleCallback callback;

    private PermissionUtils(String... permissions) {
        this.permissions = permissions;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Context context = Utils.getApp();
        boolean granted = true;
        for (String permission : permissions) {
            if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
