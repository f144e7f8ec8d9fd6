/*
 * Assigns PhoneBindingInputPhoneModel's gson and application fields through static methods called
 * by the factory once the model exists. The injectMembers override makes no change to the
 * instance.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class PhoneBindingInputPhoneModelMembersInjector implements MembersInjector<PhoneBindingInputPhoneModel> {
  public static void injectGson(PhoneBindingInputPhoneModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PhoneBindingInputPhoneModel instance,
      Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(PhoneBindingInputPhoneModel instance) {
    // Members are set through the static inject methods.
  }
}
