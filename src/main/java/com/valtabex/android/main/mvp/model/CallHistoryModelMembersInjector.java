/*
 * Assigns gson and application on an existing CallHistoryModel; CallHistoryModelFactory calls both
 * right after new. injectMembers does nothing, so the interface alone never sets these fields.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write CallHistoryModel's package-visible fields directly.
 */
public final class CallHistoryModelMembersInjector implements MembersInjector<CallHistoryModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(CallHistoryModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Same behavior as injectGson: a plain overwrite, with null accepted.
   */
  public static void injectApplication(CallHistoryModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(CallHistoryModel instance) {
    // Members are set through the static inject methods.
  }
}
