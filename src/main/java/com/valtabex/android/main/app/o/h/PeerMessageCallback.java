/*
 * Reports a peer message send to an RxJava emitter as one value followed by completion. It emits 0
 * on success or the SDK error code on failure, and logs each outcome under RtmMessenger's tag.
 */
package com.valtabex.android.main.app.o.h;

import com.blankj.utilcode.util.LogUtils;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.reactivex.ObservableEmitter;

class PeerMessageCallback implements ResultCallback<Void> {
    final ObservableEmitter emitter;

    PeerMessageCallback(RtmMessenger RtmMessenger, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Void responseInfo) {
        LogUtils.eTag(RtmMessenger.TAG, "sendPeerMessage onSuccess");
        emitter.onNext(0);
        emitter.onComplete();
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        LogUtils.eTag(RtmMessenger.TAG, "sendPeerMessage errorInfo : " + errorInfo.getErrorDescription());
        emitter.onNext(errorInfo.getErrorCode());
        emitter.onComplete();
    }
}
