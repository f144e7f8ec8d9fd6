package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import e.b;

/**
 * Static setters that write StatusAnchorsModel's package-visible fields directly.
 */
public final class StatusAnchorsModelMembersInjector implements b<StatusAnchorsModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(StatusAnchorsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(StatusAnchorsModel instance, Application application) {
    instance.application = application;
  }

}
