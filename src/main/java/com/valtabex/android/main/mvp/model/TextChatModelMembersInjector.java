/*
 * Assigns TextChatModel's gson and application fields through static setters called by
 * TextChatModelFactory after construction. injectMembers does no assignment.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class TextChatModelMembersInjector implements MembersInjector<TextChatModel> {
  public static void injectGson(TextChatModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(TextChatModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(TextChatModel instance) {
    // Members are set through the static inject methods.
  }
}
