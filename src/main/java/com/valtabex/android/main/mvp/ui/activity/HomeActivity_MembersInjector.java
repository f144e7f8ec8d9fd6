/*
 * Gives Dagger a static setter that stores the Application object in a HomeActivity's application
 * field, overwriting any earlier value.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.app.Application;

import dagger.MembersInjector;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {

  public static void injectApplication(HomeActivity instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Members are set through the static inject methods.
  }
}
