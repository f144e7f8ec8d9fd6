/*
 * Writes gson and application straight into a MessagesModel; MessagesModelFactory calls these
 * immediately after construction, so the fields must stay reachable from this package.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write MessagesModel's package-visible fields directly.
 */
public final class MessagesModelMembersInjector implements MembersInjector<MessagesModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(MessagesModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MessagesModel instance, Application application) {
    // Same unchecked direct write, applied to the application field.
    instance.application = application;
  }

  /**
   * Empty, so calling injectMembers leaves both fields untouched.
   */
  @Override
  public void injectMembers(MessagesModel instance) {
    // Members are set through the static inject methods.
  }
}
