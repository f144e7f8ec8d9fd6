/*
 * Turns the result of cancelling an outgoing invitation into an Rx emission, 0 on success and 1 on
 * failure, and then completes.
 */
package com.valtabex.android.main.app.call;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.reactivex.ObservableEmitter;

class CancelInvitationCallback implements ResultCallback<Void> {
    final ObservableEmitter emitter;

    CancelInvitationCallback(CallController controller, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Void aVoid) {
        emitter.onNext(0);
        emitter.onComplete();
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // A failed cancel also clears the shared call state to idle.
        CallStateManager.getInstance().reset();
        emitter.onNext(1);
        emitter.onComplete();
    }
}
