/** Stand-in for Agora RTM's RtmChannel: one client's handle on a named channel of the stand-in network. */
package io.agora.rtm;

public class RtmChannel {

    final RtmClient client;
    final String id;
    final RtmChannelListener listener;

    /** The user id this handle is a member as, or null when not joined; guarded by the network. */
    String memberId;
    boolean released;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    public void join(ResultCallback<Void> callback) {
        RtmNetwork.INSTANCE.join(this, callback);
    }

    /** The callback may be null. */
    public void leave(ResultCallback<Void> callback) {
        RtmNetwork.INSTANCE.leave(this, callback);
    }

    /** Leaves the channel if still joined; the handle can't be used afterwards. */
    public void release() {
        RtmNetwork.INSTANCE.release(this);
    }

    /** Delivers the message to every other member of the channel. */
    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        RtmNetwork.INSTANCE.sendToChannel(this, message, callback);
    }
}
