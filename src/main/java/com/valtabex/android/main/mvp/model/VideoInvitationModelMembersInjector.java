/*
 * Sets the Gson and Application fields on an already built VideoInvitationModel;
 * VideoInvitationModelFactory.get calls the two static setters, Gson first. injectMembers has an
 * empty body, so the static setters are the only writers here.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write VideoInvitationModel's package-visible fields directly.
 */
public final class VideoInvitationModelMembersInjector implements MembersInjector<VideoInvitationModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(VideoInvitationModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(VideoInvitationModel instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(VideoInvitationModel instance) {
    // Members are set through the static inject methods.
  }
}
