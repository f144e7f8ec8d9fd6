/*
 * Writes gson and application straight into a ProfileModel; ProfileModelFactory calls these
 * immediately after construction, so those fields must remain reachable from this package.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write ProfileModel's package-visible fields directly.
 */
public final class ProfileModelMembersInjector implements MembersInjector<ProfileModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(ProfileModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ProfileModel instance, Application application) {
    // Mirrors injectGson, unchecked, for the application field.
    instance.application = application;
  }

  /**
   * No body, so injectMembers leaves gson and application as they were.
   */
  @Override
  public void injectMembers(ProfileModel instance) {
    // Members are set through the static inject methods.
  }
}
