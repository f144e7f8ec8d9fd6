/**
 * Stand-in for Agora RTM's RtmClient: a client of the in-process stand-in network (RtmNetwork). Every client made
 * by createInstance, in the app or in a test, joins the same network, so a second client in the same process can
 * be the peer of the first. Answers and events come on the network's callback thread, as the real SDK's do.
 */
package io.agora.rtm;

import android.content.Context;

public class RtmClient {

    final RtmClientListener listener;
    private final RtmCallManager callManager;

    /** The user this client is logged in as, or null; guarded by the network. */
    String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
        this.callManager = new RtmCallManager(this);
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("RTM app id is empty");
        }
        return new RtmClient(listener);
    }

    /**
     * Logs in with a token from the app's server; the network takes any non-empty token. Messages kept for this
     * user while it was offline follow the answer.
     */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        // A null token fails here, while the real SDK takes a null token for a project that has no
        // app certificate.
        RtmNetwork.INSTANCE.login(this, token, userId, callback);
    }

    public void logout(ResultCallback<Void> callback) {
        RtmNetwork.INSTANCE.logout(this, callback);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
                                  ResultCallback<Void> callback) {
        RtmNetwork.INSTANCE.sendToPeer(this, peerId, message, options, callback);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(this, channelId, listener);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    /** For tests only: logs every client out and forgets kept messages, channels and invitations, with no events. */
    public static void resetNetworkForTests() {
        RtmNetwork.INSTANCE.reset();
    }
}
