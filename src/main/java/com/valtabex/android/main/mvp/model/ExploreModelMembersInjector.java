/*
 * Writes gson and application straight into an ExploreModel's fields after it is built, as
 * ExploreModelFactory.get() does; both setters overwrite without checks and injectMembers is
 * empty, so only these static calls populate the model.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write ExploreModel's package-visible fields directly.
 */
public final class ExploreModelMembersInjector implements MembersInjector<ExploreModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(ExploreModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ExploreModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(ExploreModel instance) {
    // Members are set through the static inject methods.
  }
}
