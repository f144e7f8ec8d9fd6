/*
 * Provides static setters for HomeModel's package-private gson and application fields.
 * HomeModelFactory calls them after construction, and injectMembers does no assignment itself.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class HomeModelMembersInjector implements MembersInjector<HomeModel> {
  public static void injectGson(HomeModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(HomeModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(HomeModel instance) {
    // Members are set through the static inject methods.
  }
}
