/*
 * Assigns gson and application on a FollowModel after construction, the step
 * FollowModelFactory.get() performs; each setter overwrites its field with no null check, and
 * injectMembers is empty, leaving both fields unset.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write FollowModel's package-visible fields directly.
 */
public final class FollowModelMembersInjector implements MembersInjector<FollowModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(FollowModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(FollowModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(FollowModel instance) {
    // Members are set through the static inject methods.
  }
}
