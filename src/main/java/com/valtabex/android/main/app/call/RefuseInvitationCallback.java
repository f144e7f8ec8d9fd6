/*
 * Reports the result of refusing an incoming invitation as an Rx emission, 0 on success and 1 on
 * failure, followed by completion.
 */
package com.valtabex.android.main.app.call;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.reactivex.ObservableEmitter;

class RefuseInvitationCallback implements ResultCallback<Void> {
    final ObservableEmitter emitter;

    RefuseInvitationCallback(CallController controller, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Void aVoid) {
        emitter.onNext(0);
        emitter.onComplete();
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // Unlike the accept, cancel and send callbacks, a failed refuse leaves CallStateManager
        // unchanged.
        emitter.onNext(1);
        emitter.onComplete();
    }
}
