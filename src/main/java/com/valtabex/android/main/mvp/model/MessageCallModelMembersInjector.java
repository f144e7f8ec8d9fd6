/*
 * Sets gson and application directly on a MessageCallModel; MessageCallModelFactory calls these
 * straight after constructing it, so those fields must remain visible to this package.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write MessageCallModel's package-visible fields directly.
 */
public final class MessageCallModelMembersInjector implements MembersInjector<MessageCallModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(MessageCallModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MessageCallModel instance, Application application) {
    // Works like injectGson, unchecked, but for the application field.
    instance.application = application;
  }

  /**
   * The body is empty, so calling injectMembers changes neither field.
   */
  @Override
  public void injectMembers(MessageCallModel instance) {
    // Members are set through the static inject methods.
  }
}
