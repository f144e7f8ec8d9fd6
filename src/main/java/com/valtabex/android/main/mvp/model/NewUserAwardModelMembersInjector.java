/*
 * Sets gson and application directly on a NewUserAwardModel; NewUserAwardModelFactory calls these
 * straight after construction, so those fields must stay visible within this package.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write NewUserAwardModel's package-visible fields directly.
 */
public final class NewUserAwardModelMembersInjector implements MembersInjector<NewUserAwardModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(NewUserAwardModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(NewUserAwardModel instance, Application application) {
    // Mirrors injectGson with no null check, targeting application.
    instance.application = application;
  }

  /**
   * No body, so injectMembers changes neither gson nor application.
   */
  @Override
  public void injectMembers(NewUserAwardModel instance) {
    // Members are set through the static inject methods.
  }
}
