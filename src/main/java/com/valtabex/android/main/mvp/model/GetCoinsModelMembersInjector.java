/*
 * Writes Gson and Application into GetCoinsModel's package-private fields. GetCoinsModelFactory
 * invokes these static setters after construction, and injectMembers performs no assignment at
 * all.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class GetCoinsModelMembersInjector implements MembersInjector<GetCoinsModel> {
  public static void injectGson(GetCoinsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(GetCoinsModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(GetCoinsModel instance) {
    // Members are set through the static inject methods.
  }
}
