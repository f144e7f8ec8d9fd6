/*
 * Sets AboutUsModel's package-private gson and application fields through static methods that
 * AboutUsModelFactory calls right after construction. The instance method injectMembers leaves the
 * object as it is.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class AboutUsModelMembersInjector implements MembersInjector<AboutUsModel> {
  public static void injectGson(AboutUsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AboutUsModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(AboutUsModel instance) {
    // Members are set through the static inject methods.
  }
}
