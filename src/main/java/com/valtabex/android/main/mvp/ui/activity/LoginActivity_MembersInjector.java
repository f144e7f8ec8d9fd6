/*
 * Dagger members injector for LoginActivity; setPermissions assigns the RxPermissions instance to
 * the activity's permissions field, while injectMembers leaves the instance unchanged.
 */
package com.valtabex.android.main.mvp.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    public static void setPermissions(LoginActivity instance, RxPermissions permissions) {
        instance.permissions = permissions;
    }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Members are set through the static inject methods.
  }
}
