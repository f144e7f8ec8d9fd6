/*
 * Sets a SettingsModel's Gson and Application fields after it is built; SettingsModelFactory.get
 * calls both static setters, Gson first, before returning the model. injectMembers does nothing,
 * so the two static methods are the only way the fields are filled here.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write SettingsModel's package-visible fields directly.
 */
public final class SettingsModelMembersInjector implements MembersInjector<SettingsModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(SettingsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SettingsModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(SettingsModel instance) {
    // Members are set through the static inject methods.
  }
}
