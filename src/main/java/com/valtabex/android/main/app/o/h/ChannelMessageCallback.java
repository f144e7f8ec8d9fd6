/*
 * Turns the result of sending an RTM channel message into one emission plus completion: 0 on
 * success, or the SDK's error code on failure, so failures never reach onError.
 */
package com.valtabex.android.main.app.o.h;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.reactivex.ObservableEmitter;

class ChannelMessageCallback implements ResultCallback<Void> {

    final ObservableEmitter emitter;

    ChannelMessageCallback(RtmMessenger RtmMessenger, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Void aVoid) {
        emitter.onNext(0);
        emitter.onComplete();
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        emitter.onNext(errorInfo.getErrorCode());
        emitter.onComplete();
    }
}
