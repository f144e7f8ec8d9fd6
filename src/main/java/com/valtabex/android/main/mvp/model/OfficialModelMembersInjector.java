/*
 * Writes gson and application straight into an OfficialModel; OfficialModelFactory calls these
 * just after construction, which requires the fields to stay visible to this package.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write OfficialModel's package-visible fields directly.
 */
public final class OfficialModelMembersInjector implements MembersInjector<OfficialModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(OfficialModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(OfficialModel instance, Application application) {
    // Same unchecked direct write as injectGson, for application.
    instance.application = application;
  }

  /**
   * Empty body, so injectMembers leaves both fields exactly as they were.
   */
  @Override
  public void injectMembers(OfficialModel instance) {
    // Members are set through the static inject methods.
  }
}
