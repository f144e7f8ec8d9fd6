/** Stand-in for Agora RTM's RtmCallManager: one client's call invitations over the stand-in network. */
package io.agora.rtm;

public class RtmCallManager {

    private final RtmClient client;
    volatile RtmCallEventListener eventListener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    /** Events that come while no listener is set are dropped. */
    public void setEventListener(RtmCallEventListener listener) {
        eventListener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(client, calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        RtmNetwork.INSTANCE.sendInvitation(client, invitation, callback);
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        RtmNetwork.INSTANCE.cancelInvitation(client, invitation, callback);
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        RtmNetwork.INSTANCE.answerInvitation(client, invitation, true, callback);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        RtmNetwork.INSTANCE.answerInvitation(client, invitation, false, callback);
    }
}
