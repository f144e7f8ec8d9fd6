/*
 * Provides static setters for SplashModel's gson and application fields. SplashModelFactory uses
 * them right after construction, and injectMembers assigns nothing.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class SplashModelMembersInjector implements MembersInjector<SplashModel> {
  public static void injectGson(SplashModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SplashModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(SplashModel instance) {
    // Members are set through the static inject methods.
  }
}
