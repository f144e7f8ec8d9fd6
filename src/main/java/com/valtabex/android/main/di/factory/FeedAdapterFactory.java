/*
 * Wraps the feed list from the supplied provider in an adapter via FeedModule.provideAdapter,
 * exposed only as a plain RecyclerView.Adapter. The provider is asked again on every get, and each
 * call builds a new FeedAdapter.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.RecyclerView;

import com.valtabex.android.main.mvp.model.entity.FeedEntity;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final Provider<List<FeedEntity>> feedsProvider;

  public FeedAdapterFactory(Provider<List<FeedEntity>> feedsProvider) {
    this.feedsProvider = feedsProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideAdapter(feedsProvider.get());
  }

  public static FeedAdapterFactory create(Provider<List<FeedEntity>> feedsProvider) {
    return new FeedAdapterFactory(feedsProvider);
  }

  /**
   * Throws if the module returns null rather than handing null to callers.
   */
  public static RecyclerView.Adapter provideAdapter(List<FeedEntity> feedEntityList) {
    return Preconditions.checkNotNull(FeedModule.provideAdapter(feedEntityList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
