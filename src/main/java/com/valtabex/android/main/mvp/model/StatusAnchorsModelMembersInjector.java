/*
 * Holds the static setters that StatusAnchorsModelFactory calls to assign StatusAnchorsModel's
 * package-private gson and application fields. injectMembers changes neither field.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class StatusAnchorsModelMembersInjector implements MembersInjector<StatusAnchorsModel> {
  public static void injectGson(StatusAnchorsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(StatusAnchorsModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(StatusAnchorsModel instance) {
    // Members are set through the static inject methods.
  }
}
