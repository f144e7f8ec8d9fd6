/**
 * Stand-in for MVPArms' PermissionUtil: checks runtime permissions on the activity held by the
 * RxPermissions and asks the user for the missing ones, reporting the outcome to RequestPermission.
 */
package com.jess.arms.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PermissionUtil {

    private static final String FRAGMENT_TAG = "PermissionUtil.Request";

    private PermissionUtil() {
    }

    public static void externalStorage(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void requestPermission(RequestPermission requestPermission, RxPermissions rxPermissions,
                                          RxErrorHandler errorHandler, String... permissions) {
        FragmentActivity activity = rxPermissions.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        try {
            RequestFragment fragment = new RequestFragment();
            fragment.callback = requestPermission;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
            fragment.requestPermissions(missing.toArray(new String[0]), RequestFragment.REQUEST_CODE);
        } catch (RuntimeException e) {
            errorHandler.getHandlerFactory().handleError(e);
        }
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /**
     * Headless fragment that receives the answer to one permission request and then removes
     * itself.
     */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        RequestPermission callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            RequestPermission requestPermission = callback;
            callback = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (requestPermission == null) {
                return;
            }
            // Every denial here goes to onRequestPermissionFailure, even when the user chose not
            // to be asked again, whereas MVPArms' PermissionUtil reports that case through
            // onRequestPermissionFailureWithAskNeverAgain.
            if (denied.isEmpty()) {
                requestPermission.onRequestPermissionSuccess();
            } else {
                requestPermission.onRequestPermissionFailure(denied);
            }
        }
    }
}
