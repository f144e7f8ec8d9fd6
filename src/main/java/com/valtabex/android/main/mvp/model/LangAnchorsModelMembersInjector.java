/*
 * Lets LangAnchorsModelFactory fill LangAnchorsModel's gson and application fields directly, since
 * those fields are package-private and this class shares their package. injectMembers leaves both
 * fields alone.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class LangAnchorsModelMembersInjector implements MembersInjector<LangAnchorsModel> {
  public static void injectGson(LangAnchorsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LangAnchorsModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(LangAnchorsModel instance) {
    // Members are set through the static inject methods.
  }
}
