package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import e.b;

/**
 * Static setters that write AboutUsModel's package-visible fields directly.
 */
public final class AboutUsModelMembersInjector implements b<AboutUsModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(AboutUsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AboutUsModel instance, Application application) {
    instance.application = application;
  }

}
