/*
 * Supplies the FollowEntity list from FollowProvidersModule.provideList. Because the factory
 * carries no fields, getInstance hands out one shared INSTANCE. Every get() still produces a
 * separate empty ArrayList that the caller may fill.
 */
package com.valtabex.android.main.di.factory;

import com.valtabex.android.main.mvp.model.entity.FollowEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FollowListFactory implements Factory<List<FollowEntity>> {
  private static final FollowListFactory INSTANCE = new FollowListFactory();

  @Override
  public List<FollowEntity> get() {
    return provideList();
  }

  public static List<FollowEntity> provideList() {
    return Preconditions.checkNotNull(
        FollowProvidersModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FollowListFactory getInstance() {
      return INSTANCE;
  }
}
