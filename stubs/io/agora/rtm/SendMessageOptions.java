/** Stand-in for Agora RTM's SendMessageOptions: whether a peer message is kept for a peer that is offline. */
package io.agora.rtm;

public class SendMessageOptions {

    /** A message to a peer that isn't logged in is kept and delivered when the peer logs in. */
    public boolean enableOfflineMessaging;

    /** Kept for the caller; the stand-in network keeps no message history. */
    public boolean enableHistoricalMessaging;

    public SendMessageOptions() {
    }
}
