package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import e.b;

/**
 * Static setters that write PhoneBindingInputCodeModel's package-visible fields directly.
 */
public final class PhoneBindingInputCodeModelMembersInjector implements b<PhoneBindingInputCodeModel> {
  public static void injectGson(PhoneBindingInputCodeModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectApplication(PhoneBindingInputCodeModel instance,
      Application application) {
    instance.application = application;
  }

}
