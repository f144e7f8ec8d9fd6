/*
 * Supplies a RecyclerView.LayoutManager from an OrderView. Each get() resolves the view through
 * the injected provider and hands it to IndicatorModule.provideLayoutManager, returning the result
 * as is. A null result raises a NullPointerException with the message below, so callers of get()
 * never receive null.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.RecyclerView;

import com.valtabex.android.main.contract.OrderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<OrderView> viewProvider;

  public MessageLayoutManagerFactory(Provider<OrderView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }

  public static RecyclerView.LayoutManager provideLayoutManager(OrderView view) {
    return Preconditions.checkNotNull(
        IndicatorModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MessageLayoutManagerFactory create(Provider<OrderView> viewProvider) {
    return new MessageLayoutManagerFactory(viewProvider);
  }
}
