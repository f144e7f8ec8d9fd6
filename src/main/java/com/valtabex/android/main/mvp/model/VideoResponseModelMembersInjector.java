/*
 * Writes the Gson and Application fields of an existing VideoResponseModel;
 * VideoResponseModelFactory.get calls injectGson and then injectApplication. injectMembers has an
 * empty body, so it changes neither field.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write VideoResponseModel's package-visible fields directly.
 */
public final class VideoResponseModelMembersInjector implements MembersInjector<VideoResponseModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(VideoResponseModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Also a plain assignment; a second call replaces the earlier Application.
   */
  public static void injectApplication(VideoResponseModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(VideoResponseModel instance) {
    // Members are set through the static inject methods.
  }
}
