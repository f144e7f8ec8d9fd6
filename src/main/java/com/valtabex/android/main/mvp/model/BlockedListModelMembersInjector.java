/*
 * Fills gson and application on a BlockedListModel by writing its fields directly; calling either
 * setter again overwrites the earlier value, and the interface method injectMembers is a no-op, so
 * population happens only through these static calls.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write BlockedListModel's package-visible fields directly.
 */
public final class BlockedListModelMembersInjector implements MembersInjector<BlockedListModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(BlockedListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(BlockedListModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(BlockedListModel instance) {
    // Members are set through the static inject methods.
  }
}
