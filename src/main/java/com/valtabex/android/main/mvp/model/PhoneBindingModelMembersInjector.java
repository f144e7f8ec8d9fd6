/*
 * Exposes static setters for PhoneBindingModel's gson and application fields, which
 * PhoneBindingModelFactory calls after construction. injectMembers performs no assignment.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class PhoneBindingModelMembersInjector implements MembersInjector<PhoneBindingModel> {
  public static void injectGson(PhoneBindingModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PhoneBindingModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(PhoneBindingModel instance) {
    // Members are set through the static inject methods.
  }
}
