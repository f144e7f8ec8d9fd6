/*
 * Writes the Gson and Application fields of an existing UnlockAlbumsModel;
 * UnlockAlbumsModelFactory.get calls injectGson and then injectApplication on every new model.
 * injectMembers has an empty body, so calling only it leaves both fields unchanged.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write UnlockAlbumsModel's package-visible fields directly.
 */
public final class UnlockAlbumsModelMembersInjector implements MembersInjector<UnlockAlbumsModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(UnlockAlbumsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(UnlockAlbumsModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(UnlockAlbumsModel instance) {
    // Members are set through the static inject methods.
  }
}
