/*
 * Sets gson and application directly on a PhoneBindingVerifyModel; PhoneBindingVerifyModelFactory
 * calls these right after construction, so those fields must remain visible to this package.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write PhoneBindingVerifyModel's package-visible fields directly.
 */
public final class PhoneBindingVerifyModelMembersInjector implements MembersInjector<PhoneBindingVerifyModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(PhoneBindingVerifyModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PhoneBindingVerifyModel instance, Application application) {
    // The same unchecked direct assignment as injectGson, for application.
    instance.application = application;
  }

  /**
   * Nothing is done here, so calling injectMembers leaves both fields as they were.
   */
  @Override
  public void injectMembers(PhoneBindingVerifyModel instance) {
    // Members are set through the static inject methods.
  }
}
