/*
 * Populates a FeedBackModel's gson and application fields by direct assignment once the model
 * exists; FeedBackModelFactory calls these statics, and injectMembers has an empty body that sets
 * nothing.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write FeedBackModel's package-visible fields directly.
 */
public final class FeedBackModelMembersInjector implements MembersInjector<FeedBackModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(FeedBackModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * No check, just like injectGson.
   */
  public static void injectApplication(FeedBackModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(FeedBackModel instance) {
    // Members are set through the static inject methods.
  }
}
