/*
 * Supplies a RecyclerView.LayoutManager on demand. Each get() pulls the current
 * GiftContract.GiftView from the injected provider and hands it to ChatProvidersModule, which
 * builds a LinearLayoutManager on that view's activity. A null result from the module becomes a
 * NullPointerException carrying the message below.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.RecyclerView;

import com.valtabex.android.main.contract.GiftContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * This provider is queried on every get() rather than at construction, so the view is never
   * captured early.
   */
  private final Provider<GiftContract.GiftView> viewProvider;

  public ChatLayoutManagerFactory(Provider<GiftContract.GiftView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }

  public static RecyclerView.LayoutManager provideLayoutManager(GiftContract.GiftView view) {
    return Preconditions.checkNotNull(
        ChatProvidersModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatLayoutManagerFactory create(Provider<GiftContract.GiftView> viewProvider) {
    return new ChatLayoutManagerFactory(viewProvider);
  }
}
