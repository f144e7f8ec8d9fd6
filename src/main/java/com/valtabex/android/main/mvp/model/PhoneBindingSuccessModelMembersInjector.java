/*
 * Writes gson and application straight into a PhoneBindingSuccessModel;
 * PhoneBindingSuccessModelFactory calls these immediately after construction, so those fields must
 * stay reachable from this package.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write PhoneBindingSuccessModel's package-visible fields directly.
 */
public final class PhoneBindingSuccessModelMembersInjector implements MembersInjector<PhoneBindingSuccessModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(PhoneBindingSuccessModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PhoneBindingSuccessModel instance, Application application) {
    // Same unchecked write as injectGson, but aimed at the application field.
    instance.application = application;
  }

  /**
   * Empty body, so injectMembers leaves gson and application unchanged on the instance.
   */
  @Override
  public void injectMembers(PhoneBindingSuccessModel instance) {
    // Members are set through the static inject methods.
  }
}
