/*
 * Writes gson and application straight into a PrivacyPolicyModel; PrivacyPolicyModelFactory calls
 * these just after construction, which requires those fields to stay visible within this package.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters that write PrivacyPolicyModel's package-visible fields directly.
 */
public final class PrivacyPolicyModelMembersInjector implements MembersInjector<PrivacyPolicyModel> {
  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectGson(PrivacyPolicyModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PrivacyPolicyModel instance, Application application) {
    // Works like injectGson, without a check, for the application field.
    instance.application = application;
  }

  /**
   * Empty body, so injectMembers makes no change to either field.
   */
  @Override
  public void injectMembers(PrivacyPolicyModel instance) {
    // Members are set through the static inject methods.
  }
}
