/*
 * Supplies a RecyclerView layout manager for a VideoCallView by delegating to
 * BlockedModule.provideLayoutManager. Each get pulls the view from the provider and builds a new
 * manager, so any caching must come from whatever wraps this factory.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.RecyclerView;

import com.valtabex.android.main.contract.VideoCallView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<VideoCallView> activityProvider;

  public ActivityLayoutManagerFactory(Provider<VideoCallView> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(activityProvider.get());
  }

  public static ActivityLayoutManagerFactory create(Provider<VideoCallView> activityProvider) {
    return new ActivityLayoutManagerFactory(activityProvider);
  }

  /**
   * A null result from the module throws here instead of being returned.
   */
  public static RecyclerView.LayoutManager provideLayoutManager(VideoCallView view) {
    return Preconditions.checkNotNull(BlockedModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
