/*
 * Dagger members injector for VideoChatReceiverActivity: its static setters assign a RecyclerView
 * layout manager, an ImageLoader and a VideoTextChatListAdapter for the chat list directly to the
 * activity's fields.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.valtabex.android.main.mvp.ui.adapter.VideoTextChatListAdapter;

import dagger.MembersInjector;

public final class VideoChatReceiverActivity_MembersInjector implements MembersInjector<VideoChatReceiverActivity> {
    public static void setLayoutManager(VideoChatReceiverActivity instance, RecyclerView.LayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

    public static void setImageLoader(VideoChatReceiverActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAdapter(VideoChatReceiverActivity instance, VideoTextChatListAdapter chatAdapter) {
        instance.chatAdapter = chatAdapter;
    }

  /**
   * Does nothing on its own; the three fields are set only through the static setters.
   */
  @Override
  public void injectMembers(VideoChatReceiverActivity instance) {
    // Members are set through the static inject methods.
  }
}
