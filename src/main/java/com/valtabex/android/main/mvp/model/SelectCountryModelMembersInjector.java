/*
 * Gives SelectCountryModelFactory a way to set SelectCountryModel's Gson and Application after
 * construction, one static method per field. injectMembers has an empty body, so an instance
 * passed only to it keeps whatever gson and application it had.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write SelectCountryModel's package-visible fields directly.
 */
public final class SelectCountryModelMembersInjector implements MembersInjector<SelectCountryModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(SelectCountryModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SelectCountryModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(SelectCountryModel instance) {
    // Members are set through the static inject methods.
  }
}
