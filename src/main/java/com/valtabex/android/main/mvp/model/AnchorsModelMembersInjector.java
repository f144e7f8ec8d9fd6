/*
 * Sets Gson and Application on an already constructed AnchorsModel by plain field assignment;
 * AnchorsModelFactory calls both right after new, and the empty injectMembers leaves fields
 * untouched.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write AnchorsModel's package-visible fields directly.
 */
public final class AnchorsModelMembersInjector implements MembersInjector<AnchorsModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(AnchorsModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Mirrors injectGson: no check, and a repeat call overwrites.
   */
  public static void injectApplication(AnchorsModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(AnchorsModel instance) {
    // Members are set through the static inject methods.
  }
}
