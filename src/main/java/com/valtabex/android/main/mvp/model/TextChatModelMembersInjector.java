package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import e.b;

/**
 * Static setters that write TextChatModel's package-visible fields directly.
 */
public final class TextChatModelMembersInjector implements b<TextChatModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(TextChatModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(TextChatModel instance, Application application) {
    instance.application = application;
  }

}
