/*
 * Creates a CallHistoryDetailPresenter on each get() from three providers: LastActiveModel and
 * CallHistoryListView feed the constructor, after which the RxErrorHandler is set as a field
 * through CallHistoryDetailPresenterMembersInjector.
 */
package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.contract.LastActiveModel;
import com.valtabex.android.main.contract.CallHistoryListView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CallHistoryDetailPresenterFactory implements Factory<CallHistoryDetailPresenter> {
  private final Provider<LastActiveModel> modelProvider;

  /**
   * Yields the CallHistoryListView used as the second constructor argument.
   */
  private final Provider<CallHistoryListView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Keeps the providers unresolved; their values are requested on every get().
   */
  public CallHistoryDetailPresenterFactory(Provider<LastActiveModel> modelProvider,
      Provider<CallHistoryListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static CallHistoryDetailPresenterFactory create(Provider<LastActiveModel> modelProvider,
      Provider<CallHistoryListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CallHistoryDetailPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  @Override
  public CallHistoryDetailPresenter get() {
    CallHistoryDetailPresenter instance = new CallHistoryDetailPresenter(modelProvider.get(), repositoryProvider.get());
    // This runs only after the constructor returns, so errorHandler is still unset inside the
    // CallHistoryDetailPresenter constructor.
    CallHistoryDetailPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
