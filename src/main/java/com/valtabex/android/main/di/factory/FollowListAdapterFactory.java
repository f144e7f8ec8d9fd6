/*
 * Supplies a FollowListAdapter. On each get() it pulls a List of FollowEntity from the injected
 * provider and passes it to FollowProvidersModule.provideAdapter. The static provideAdapter does
 * the same delegation and null check for callers that already have a list.
 */
package com.valtabex.android.main.di.factory;

import com.valtabex.android.main.mvp.model.entity.FollowEntity;
import com.valtabex.android.main.mvp.ui.adapter.FollowListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

public final class FollowListAdapterFactory implements Factory<FollowListAdapter> {
  private final Provider<List<FollowEntity>> listProvider;

  public FollowListAdapterFactory(Provider<List<FollowEntity>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public FollowListAdapter get() {
    return provideAdapter(listProvider.get());
  }

  public static FollowListAdapter provideAdapter(List<FollowEntity> list) {
    return Preconditions.checkNotNull(
        FollowProvidersModule.provideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FollowListAdapterFactory create(Provider<List<FollowEntity>> listProvider) {
    return new FollowListAdapterFactory(listProvider);
  }
}
