/*
 * Contains the static setters that assign PhoneBindingInputCodeModel's gson and application
 * fields. The matching factory calls them right after construction, and injectMembers does not
 * assign either field.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class PhoneBindingInputCodeModelMembersInjector implements MembersInjector<PhoneBindingInputCodeModel> {
  public static void injectGson(PhoneBindingInputCodeModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PhoneBindingInputCodeModel instance,
      Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(PhoneBindingInputCodeModel instance) {
    // Members are set through the static inject methods.
  }
}
