/*
 * Handles the outcome of sending an outgoing call invitation. It records an analytics event and a
 * log line. It then emits 0 on success or 1 on failure to the Rx subscriber and completes. On
 * failure it also resets the shared call state that sendLocalInvitation set to inviting.
 */
package com.valtabex.android.main.app.call;

import com.blankj.utilcode.util.LogUtils;
import com.valtabex.android.main.app.analytics.AnalyticsManager;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.reactivex.ObservableEmitter;

class SendInvitationCallback implements ResultCallback<Void> {

    final CallController controller;
    final ObservableEmitter emitter;

    SendInvitationCallback(CallController controller, ObservableEmitter emitter) {
        this.controller = controller;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Void aVoid) {

        AnalyticsManager.getInstance().trackEvent("call_send_invitaion_succeed_event");
        LogUtils.eTag(this.controller.logTag, "sendCallMessage onSuccess");
        emitter.onNext(0);
        emitter.onComplete();
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {

        // The error code is embedded in the event name, so each failure code is counted as a
        // separate analytics event.
        AnalyticsManager.getInstance().trackEvent("call_send_invitaion_failure_code_" + errorInfo.getErrorCode() + "_event");

        LogUtils.eTag(controller.logTag, "sendCallMessage onFailure code:" + errorInfo.getErrorCode()
                + ", desc:" + errorInfo.getErrorDescription());
        CallStateManager.getInstance().reset();
        emitter.onNext(1);
        emitter.onComplete();
    }
}
