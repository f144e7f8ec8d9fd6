package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import e.b;

/**
 * Static setters that write PhoneBindingInputPhoneModel's package-visible fields directly.
 */
public final class PhoneBindingInputPhoneModelMembersInjector implements b<PhoneBindingInputPhoneModel> {
  public static void injectGson(PhoneBindingInputPhoneModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectApplication(PhoneBindingInputPhoneModel instance,
      Application application) {
    instance.application = application;
  }

}
