/*
 * Writes Gson and Application onto an AnchorHostModel by direct field assignment, the second half
 * of what AnchorHostModelFactory.get() does after construction; injectMembers itself does nothing,
 * so only the static calls set the fields.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write AnchorHostModel's package-visible fields directly.
 */
public final class AnchorHostModelMembersInjector implements MembersInjector<AnchorHostModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(AnchorHostModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AnchorHostModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(AnchorHostModel instance) {
    // Members are set through the static inject methods.
  }
}
