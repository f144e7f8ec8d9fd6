/*
 * Supplies the TextMessageEntity list from ChatProvidersModule.provideList. The factory holds no
 * state, so one shared INSTANCE serves every caller. Even so, each get() yields a new empty
 * ArrayList, because the module allocates one per call.
 */
package com.valtabex.android.main.di.factory;

import com.valtabex.android.main.app.greendao.TextMessageEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ChatListFactory implements Factory<List<TextMessageEntity>> {
  private static final ChatListFactory INSTANCE = new ChatListFactory();

  @Override
  public List<TextMessageEntity> get() {
    return provideList();
  }

  public static List<TextMessageEntity> provideList() {
    return Preconditions.checkNotNull(
        ChatProvidersModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatListFactory getInstance() {
      return INSTANCE;
  }
}
