/*
 * Completes a CallHistoryDetailModel after construction by assigning its gson and application
 * fields directly, as CallHistoryDetailModelFactory.get() does; injectMembers has an empty body,
 * so going through the MembersInjector interface leaves both fields as they were.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write CallHistoryDetailModel's package-visible fields directly.
 */
public final class CallHistoryDetailModelMembersInjector implements MembersInjector<CallHistoryDetailModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(CallHistoryDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CallHistoryDetailModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(CallHistoryDetailModel instance) {
    // Members are set through the static inject methods.
  }
}
