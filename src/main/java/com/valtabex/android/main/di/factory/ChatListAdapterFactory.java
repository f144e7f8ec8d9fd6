/*
 * Supplies a VideoTextChatListAdapter on demand. get() asks the injected provider for a List of
 * TextMessageEntity and passes it to ChatProvidersModule.provideAdapter, which builds the adapter
 * around that list. The adapter gets whatever list instance the provider returns, so whether lists
 * are shared depends on that provider.
 */
package com.valtabex.android.main.di.factory;

import com.valtabex.android.main.app.greendao.TextMessageEntity;
import com.valtabex.android.main.mvp.ui.adapter.VideoTextChatListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

public final class ChatListAdapterFactory implements Factory<VideoTextChatListAdapter> {
  private final Provider<List<TextMessageEntity>> listProvider;

  public ChatListAdapterFactory(Provider<List<TextMessageEntity>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public VideoTextChatListAdapter get() {
    return provideAdapter(listProvider.get());
  }

  public static ChatListAdapterFactory create(Provider<List<TextMessageEntity>> listProvider) {
    return new ChatListAdapterFactory(listProvider);
  }

  /**
   * This static entry point works without a factory instance. A null adapter from the module
   * raises NullPointerException with the given message.
   */
  public static VideoTextChatListAdapter provideAdapter(List<TextMessageEntity> list) {
    return Preconditions.checkNotNull(
        ChatProvidersModule.provideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
