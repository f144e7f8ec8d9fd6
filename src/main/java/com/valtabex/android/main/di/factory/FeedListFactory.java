/*
 * A stateless factory reached through the INSTANCE() accessor rather than through create. Each get
 * returns a new empty list from FeedModule.provideFeeds.
 */
package com.valtabex.android.main.di.factory;

import com.valtabex.android.main.mvp.model.entity.FeedEntity;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedListFactory implements Factory<List<FeedEntity>> {
  private static final FeedListFactory INSTANCE = new FeedListFactory();

  @Override
  public List<FeedEntity> get() {
    return provideFeeds();
  }

  public static FeedListFactory INSTANCE() {
    return INSTANCE;
  }

  public static List<FeedEntity> provideFeeds() {
    return Preconditions.checkNotNull(FeedModule.provideFeeds(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
