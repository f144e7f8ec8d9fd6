package com.valtabex.android.main.mvp.ui.activity;

import android.app.Application;

import e.b;

/**
 * Writes the injected Application into a non-private field.
 */
public final class HomeActivity_MembersInjector implements b<HomeActivity> {

  public static void injectApplication(HomeActivity instance, Application application) {
    instance.application = application;
  }
}
