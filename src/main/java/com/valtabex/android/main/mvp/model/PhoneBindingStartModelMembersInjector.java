/*
 * Writes Gson and Application into PhoneBindingStartModel's package-private fields. The factory
 * calls these static methods after construction, and injectMembers does nothing to the instance.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class PhoneBindingStartModelMembersInjector implements MembersInjector<PhoneBindingStartModel> {
  public static void injectGson(PhoneBindingStartModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PhoneBindingStartModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(PhoneBindingStartModel instance) {
    // Members are set through the static inject methods.
  }
}
