/*
 * Writes gson and application directly onto a LanguageModel after it is constructed, as
 * LanguageModelFactory.get() does; injectMembers is empty, so these static setters are the only
 * path here that fills the fields.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write LanguageModel's package-visible fields directly.
 */
public final class LanguageModelMembersInjector implements MembersInjector<LanguageModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(LanguageModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LanguageModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(LanguageModel instance) {
    // Members are set through the static inject methods.
  }
}
