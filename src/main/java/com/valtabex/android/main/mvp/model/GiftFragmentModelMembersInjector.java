/*
 * Holds the static setters that give GiftFragmentModel its gson and application field values.
 * GiftFragmentModelFactory calls them after the constructor, and injectMembers makes no change to
 * the object.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class GiftFragmentModelMembersInjector implements MembersInjector<GiftFragmentModel> {
  public static void injectGson(GiftFragmentModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(GiftFragmentModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(GiftFragmentModel instance) {
    // Members are set through the static inject methods.
  }
}
