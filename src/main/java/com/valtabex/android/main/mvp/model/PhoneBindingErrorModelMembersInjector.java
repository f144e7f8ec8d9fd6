/*
 * Assigns gson and application directly on a PhoneBindingErrorModel; PhoneBindingErrorModelFactory
 * calls these right after construction, so those fields must remain visible to this package.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write PhoneBindingErrorModel's package-visible fields directly.
 */
public final class PhoneBindingErrorModelMembersInjector implements MembersInjector<PhoneBindingErrorModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(PhoneBindingErrorModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PhoneBindingErrorModel instance, Application application) {
    // Does the same unchecked assignment as injectGson, for application.
    instance.application = application;
  }

  /**
   * This body is empty, so calling injectMembers alters neither field.
   */
  @Override
  public void injectMembers(PhoneBindingErrorModel instance) {
    // Members are set through the static inject methods.
  }
}
