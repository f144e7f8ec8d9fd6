/*
 * Sets gson and application directly on a RankTabModel; RankTabModelFactory calls these straight
 * after construction, so those fields must stay visible to this package.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write RankTabModel's package-visible fields directly.
 */
public final class RankTabModelMembersInjector implements MembersInjector<RankTabModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(RankTabModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(RankTabModel instance, Application application) {
    // Same unchecked direct assignment as injectGson, for application.
    instance.application = application;
  }

  /**
   * Empty body, so calling injectMembers changes neither field.
   */
  @Override
  public void injectMembers(RankTabModel instance) {
    // Members are set through the static inject methods.
  }
}
