/*
 * Provides static setters for TextInputModel's package-private gson and application fields, which
 * TextInputModelFactory calls after construction. injectMembers changes nothing on the object.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class TextInputModelMembersInjector implements MembersInjector<TextInputModel> {
  public static void injectGson(TextInputModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(TextInputModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(TextInputModel instance) {
    // Members are set through the static inject methods.
  }
}
