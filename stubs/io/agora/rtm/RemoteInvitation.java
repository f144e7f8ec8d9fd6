/** Stand-in for Agora RTM's RemoteInvitation: a call invitation this client received through the stand-in network. */
package io.agora.rtm;

public class RemoteInvitation {

    final LocalInvitation local;
    final RtmClient callee;
    private final String callerId;
    private final String content;
    private volatile String response;

    RemoteInvitation(LocalInvitation local, RtmClient callee, String callerId, String content) {
        this.local = local;
        this.callee = callee;
        this.callerId = callerId;
        this.content = content;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getContent() {
        return content;
    }

    /** Set before accepting or refusing: the caller gets it with the answer. */
    public void setResponse(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
    }
}
