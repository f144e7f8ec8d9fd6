/** Stand-in for Agora RTM's RtmClientListener: what the stand-in network tells a client (on its callback thread). */
package io.agora.rtm;

import java.util.Map;

public interface RtmClientListener {

    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();

    void onPeersOnlineStatusChanged(Map<String, Integer> peersOnlineStatus);
}
