package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import e.b;

/**
 * Static setters that write TextInputModel's package-visible fields directly.
 */
public final class TextInputModelMembersInjector implements b<TextInputModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(TextInputModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(TextInputModel instance, Application application) {
    instance.application = application;
  }

}
