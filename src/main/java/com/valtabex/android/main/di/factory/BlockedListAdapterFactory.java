/*
 * Builds a BlockedListAdapter around the list from the supplied provider, using
 * BlockedModule.provideAdapter. The list is fetched on every get, so the adapter shares its list
 * with other consumers only if the provider returns one shared instance.
 */
package com.valtabex.android.main.di.factory;

import com.valtabex.android.main.mvp.model.entity.BlockedEntity;
import com.valtabex.android.main.mvp.ui.adapter.BlockedListAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlockedListAdapterFactory implements Factory<BlockedListAdapter> {
  private final Provider<List<BlockedEntity>> listProvider;

  public BlockedListAdapterFactory(Provider<List<BlockedEntity>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public BlockedListAdapter get() {
    return provideAdapter(listProvider.get());
  }

  public static BlockedListAdapterFactory create(Provider<List<BlockedEntity>> listProvider) {
    return new BlockedListAdapterFactory(listProvider);
  }

  /**
   * Delegates to the module and throws if it returns null.
   */
  public static BlockedListAdapter provideAdapter(List<BlockedEntity> blockedEntityList) {
    return Preconditions.checkNotNull(BlockedModule.provideAdapter(blockedEntityList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
