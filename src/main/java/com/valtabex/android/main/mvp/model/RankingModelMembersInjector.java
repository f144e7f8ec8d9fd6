/*
 * Fills the Gson and Application fields of a RankingModel that already exists;
 * RankingModelFactory.get calls injectGson and then injectApplication on each new model.
 * injectMembers has an empty body, so it leaves both fields as they were.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write RankingModel's package-visible fields directly.
 */
public final class RankingModelMembersInjector implements MembersInjector<RankingModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(RankingModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(RankingModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(RankingModel instance) {
    // Members are set through the static inject methods.
  }
}
