package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import e.b;

/**
 * Static setters that write GetCoinsModel's package-visible fields directly.
 */
public final class GetCoinsModelMembersInjector implements b<GetCoinsModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(GetCoinsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(GetCoinsModel instance, Application application) {
    instance.application = application;
  }

}
