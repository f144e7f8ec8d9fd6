/*
 * Writes the Gson and Application fields of an existing VIPModel, called by VIPModelFactory.get
 * right after construction; injectMembers is empty.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write VIPModel's package-visible fields directly.
 */
public final class VIPModelMembersInjector implements MembersInjector<VIPModel> {
  /**
   * A plain assignment with no null check, so a null gson leaves the field null.
   */
  public static void injectGson(VIPModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(VIPModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(VIPModel instance) {
    // Members are set through the static inject methods.
  }
}
