/*
 * Assigns Gson and Application onto an existing AnchorDetailModel through static calls made after
 * the model is constructed; injectMembers is empty, so a caller using only the MembersInjector
 * interface leaves both fields unset.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write AnchorDetailModel's package-visible fields directly.
 */
public final class AnchorDetailModelMembersInjector implements MembersInjector<AnchorDetailModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(AnchorDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AnchorDetailModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(AnchorDetailModel instance) {
    // Members are set through the static inject methods.
  }
}
