/*
 * A stateless factory whose create always returns the one shared INSTANCE. Each get still calls
 * BlockedModule.provideBlockedList and so yields a new empty list.
 */
package com.valtabex.android.main.di.factory;

import com.valtabex.android.main.mvp.model.entity.BlockedEntity;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlockedListFactory implements Factory<List<BlockedEntity>> {
  private static final BlockedListFactory INSTANCE = new BlockedListFactory();

  @Override
  public List<BlockedEntity> get() {
    return provideBlockedList();
  }

  public static BlockedListFactory create() {
    return INSTANCE;
  }

  public static List<BlockedEntity> provideBlockedList() {
    return Preconditions.checkNotNull(BlockedModule.provideBlockedList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
