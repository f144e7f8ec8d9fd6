/*
 * Assigns gson and application directly on a PrivateModel; PrivateModelFactory calls these right
 * after construction, so the fields must stay visible to this package.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write PrivateModel's package-visible fields directly.
 */
public final class PrivateModelMembersInjector implements MembersInjector<PrivateModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(PrivateModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PrivateModel instance, Application application) {
    // Same unchecked direct write as injectGson, for application.
    instance.application = application;
  }

  /**
   * Empty body, so injectMembers leaves both fields exactly as they were.
   */
  @Override
  public void injectMembers(PrivateModel instance) {
    // Members are set through the static inject methods.
  }
}
