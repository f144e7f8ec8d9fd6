/** Stand-in for Agora RTM's LocalInvitation: a call invitation this client sends, as the stand-in network carries it. */
package io.agora.rtm;

public class LocalInvitation {

    final RtmClient caller;
    private final String calleeId;
    private volatile String content;
    private volatile String response;

    /** One of RtmNetwork's INVITATION_* states; guarded by the network. */
    int state = RtmNetwork.INVITATION_NEW;
    /** The callee's side, once the network has delivered the invitation. */
    RemoteInvitation remote;

    LocalInvitation(RtmClient caller, String calleeId) {
        this.caller = caller;
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getContent() {
        return content;
    }

    /** Takes effect when set before the invitation is sent: the callee's RemoteInvitation carries it. */
    public void setContent(String content) {
        this.content = content;
    }

    /** The response the callee set on its RemoteInvitation before accepting or refusing; null until then. */
    public String getResponse() {
        return response;
    }

    void setResponse(String response) {
        this.response = response;
    }
}
