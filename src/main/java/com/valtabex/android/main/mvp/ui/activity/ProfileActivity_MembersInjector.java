/*
 * Dagger members injector for ProfileActivity; setImageLoader assigns the ImageLoader to the
 * activity's imageLoader field, and injectMembers itself leaves the instance untouched.
 */
package com.valtabex.android.main.mvp.ui.activity;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
    public static void setImageLoader(ProfileActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Members are set through the static inject methods.
  }
}
