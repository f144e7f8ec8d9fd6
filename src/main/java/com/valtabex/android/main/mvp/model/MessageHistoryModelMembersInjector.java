/*
 * Assigns gson and application directly on a MessageHistoryModel; MessageHistoryModelFactory calls
 * these right after construction, which needs those fields visible to this package.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write MessageHistoryModel's package-visible fields directly.
 */
public final class MessageHistoryModelMembersInjector implements MembersInjector<MessageHistoryModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(MessageHistoryModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MessageHistoryModel instance, Application application) {
    // The same unchecked assignment as injectGson, here for application.
    instance.application = application;
  }

  /**
   * Nothing happens here, so injectMembers leaves gson and application as they were.
   */
  @Override
  public void injectMembers(MessageHistoryModel instance) {
    // Members are set through the static inject methods.
  }
}
