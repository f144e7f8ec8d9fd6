/*
 * Dagger members injector for TextChatActivity; setImageLoader assigns the ImageLoader to the
 * activity's imageLoader field, and injectMembers itself leaves the instance untouched.
 */
package com.valtabex.android.main.mvp.ui.activity;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

public final class TextChatActivity_MembersInjector implements MembersInjector<TextChatActivity> {
    public static void setImageLoader(TextChatActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

  @Override
  public void injectMembers(TextChatActivity instance) {
    // Members are set through the static inject methods.
  }
}
