/*
 * Holds the app-wide call state as a lazily created singleton: one VideoState value plus the peer
 * id. Callers move it with the mark methods and read it with the is methods. reset returns it to
 * idle. No transition is checked, so any mark overrides whatever state came before.
 */
package com.valtabex.android.main.app.call;

import com.valtabex.android.main.app.utils.ConstantClassField;

public class CallStateManager {

    private String peerId;
    /**
     * Starts as idle; reset restores this value.
     */
    private ConstantClassField.VideoState state = ConstantClassField.VideoState.IDLE;

    private CallStateManager() {
    }

    public static CallStateManager getInstance() {
        return CallStateHolder.instance;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    private static class CallStateHolder {
        private static CallStateManager instance = new CallStateManager();
    }

    public void markInviting() {
        state = ConstantClassField.VideoState.INVITING;
    }

    public void markReceivingInvite() {
        state = ConstantClassField.VideoState.RECEIVE_INVITE;
    }

    public void markInCall() {
        state = ConstantClassField.VideoState.IN_CALL;
    }

    public void reset() {
        // After a reset, getPeerId returns an empty string rather than null, so callers that test
        // for null will not see a reset.
        peerId = "";
        state = ConstantClassField.VideoState.IDLE;
    }

    public boolean isReceivingInvite() {
        return state == ConstantClassField.VideoState.RECEIVE_INVITE;
    }

    public boolean isInCall() {
        return state == ConstantClassField.VideoState.IN_CALL;
    }

    public boolean isIdle() {
        return state == ConstantClassField.VideoState.IDLE;
    }

    public ConstantClassField.VideoState getState() {
        return state;
    }

    public String getPeerId() {
        return peerId;
    }


}
