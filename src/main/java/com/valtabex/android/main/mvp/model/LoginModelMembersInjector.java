/*
 * Completes a LoginModel after construction by assigning its gson and application fields directly;
 * LoginModelFactory calls both statics, injectMembers is a no-op, and a second call to either
 * setter simply overwrites the field.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write LoginModel's package-visible fields directly.
 */
public final class LoginModelMembersInjector implements MembersInjector<LoginModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(LoginModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LoginModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(LoginModel instance) {
    // Members are set through the static inject methods.
  }
}
