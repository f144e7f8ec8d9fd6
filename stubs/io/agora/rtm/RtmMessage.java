/** Stand-in for Agora RTM's RtmMessage: a text message; the stand-in network stamps the time it received it. */
package io.agora.rtm;

public class RtmMessage {

    private String text;
    private long serverReceivedTs;

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Milliseconds since the epoch at which the network took the message in; 0 on a message not yet sent. */
    public long getServerReceivedTs() {
        return serverReceivedTs;
    }

    /** The copy a receiver gets: the same text, stamped with the time the network took it in. */
    RtmMessage received(long timestamp) {
        RtmMessage copy = new RtmMessage();
        copy.text = text;
        copy.serverReceivedTs = timestamp;
        return copy;
    }
}
