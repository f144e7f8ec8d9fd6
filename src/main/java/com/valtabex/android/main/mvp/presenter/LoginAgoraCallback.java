/*
 * Turns the result of an Agora RTM login into one value on an RxJava emitter and then completes
 * the stream. Success emits 0, and failure emits the error code reported by ErrorInfo.
 */
package com.valtabex.android.main.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.reactivex.ObservableEmitter;

class LoginAgoraCallback implements ResultCallback<Void> {

  /**
   * Used only for its TAG, so log lines carry the presenter's tag.
   */
  final HomePresenter presenter;
  final ObservableEmitter emitter;

  LoginAgoraCallback(HomePresenter presenter, ObservableEmitter emitter) {
    this.presenter = presenter;
    this.emitter = emitter;
  }

  @Override
  public void onSuccess(Void aVoid) {
    LogUtils.eTag(presenter.TAG, "loginAgora onSuccess");

    emitter.onNext(0);
    emitter.onComplete();
  }

  @Override
  public void onFailure(ErrorInfo errorInfo) {
    LogUtils.eTag(presenter.TAG, "loginAgora onFailure code:" + errorInfo.getErrorCode()
        + ", desc:" + errorInfo.getErrorDescription());

    // Failure goes through onNext rather than onError, so the stream never errors here and
    // subscribers must tell the two outcomes apart by the emitted number.
    emitter.onNext(errorInfo.getErrorCode());
    emitter.onComplete();
  }
}
