/*
 * Sets the Gson and Application fields on a VideoChatReceiverModel that is already built;
 * VideoChatReceiverModelFactory.get calls injectGson and then injectApplication. injectMembers has
 * an empty body, so calling only it leaves both fields as they were.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write VideoChatReceiverModel's package-visible fields directly.
 */
public final class VideoChatReceiverModelMembersInjector implements MembersInjector<VideoChatReceiverModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(VideoChatReceiverModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(VideoChatReceiverModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(VideoChatReceiverModel instance) {
    // Members are set through the static inject methods.
  }
}
