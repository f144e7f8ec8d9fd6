/*
 * Lets CallHistoryDetailPresenterFactory fill a CallHistoryDetailPresenter's errorHandler after
 * construction with a direct assignment, which needs that field to be visible in this package and
 * keeps a null argument as is.
 */
package com.valtabex.android.main.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CallHistoryDetailPresenterMembersInjector implements MembersInjector<CallHistoryDetailPresenter> {

  public CallHistoryDetailPresenterMembersInjector() {
  }

  public static void injectErrorHandler(CallHistoryDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @Override
  public void injectMembers(CallHistoryDetailPresenter instance) {
    // Members are set through the static inject methods.
  }
}
