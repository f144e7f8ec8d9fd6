package com.valtabex.android.main.mvp.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import e.b;

/**
 * Assigns the permissions helper to the activity field, with no null check.
 */
public final class LoginActivity_MembersInjector implements b<LoginActivity> {
    public static void setPermissions(LoginActivity instance, RxPermissions permissions) {
        instance.permissions = permissions;
    }
}
