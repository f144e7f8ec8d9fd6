/*
 * Writes gson and application straight into a MeModel; MeModelFactory calls these right after
 * construction, and the fields must stay visible to this package.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write MeModel's package-visible fields directly.
 */
public final class MeModelMembersInjector implements MembersInjector<MeModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(MeModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MeModel instance, Application application) {
    // Same unchecked write, for the application field.
    instance.application = application;
  }

  /**
   * Empty body, so injectMembers leaves both fields unchanged.
   */
  @Override
  public void injectMembers(MeModel instance) {
    // Members are set through the static inject methods.
  }
}
