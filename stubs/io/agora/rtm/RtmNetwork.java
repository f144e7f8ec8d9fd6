/**
 * Stand-in for the Agora RTM service that the SDK's clients talk to: a process-wide network inside the JVM. It keeps
 * who is logged in, the peer messages kept for users who are offline, the members of each channel and the call
 * invitations under way. Every answer and event goes out on one background thread, in order, as the real SDK calls
 * back on a thread of its own. Error codes are those of the real SDK for the same cases.
 */
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

final class RtmNetwork {

    static final int INVITATION_NEW = 0;
    static final int INVITATION_PENDING = 1;
    static final int INVITATION_ACCEPTED = 2;
    static final int INVITATION_ENDED = 3;

    private static final int LOGIN_ERR_INVALID_ARGUMENT = 3;
    private static final int LOGIN_ERR_INVALID_TOKEN = 5;
    private static final int LOGIN_ERR_ALREADY_LOGIN = 8;
    private static final int LOGOUT_ERR_USER_NOT_LOGGED_IN = 102;
    private static final int PEER_MESSAGE_ERR_PEER_UNREACHABLE = 3;
    private static final int PEER_MESSAGE_ERR_INVALID_USERID = 6;
    private static final int PEER_MESSAGE_ERR_INVALID_MESSAGE = 7;
    private static final int PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN = 102;
    private static final int JOIN_CHANNEL_ERR_FAILURE = 1;
    private static final int JOIN_CHANNEL_ERR_INVALID_ARGUMENT = 3;
    private static final int JOIN_CHANNEL_ERR_ALREADY_JOINED = 6;
    private static final int JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN = 102;
    private static final int LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL = 3;
    private static final int CHANNEL_MESSAGE_ERR_FAILURE = 1;
    private static final int CHANNEL_MESSAGE_ERR_INVALID_MESSAGE = 4;
    private static final int INVITATION_API_CALL_ERR_INVALID_ARGUMENT = 1;
    private static final int INVITATION_API_CALL_ERR_NOT_STARTED = 2;
    private static final int INVITATION_API_CALL_ERR_ALREADY_END = 3;
    private static final int INVITATION_API_CALL_ERR_ALREADY_ACCEPT = 4;
    private static final int INVITATION_API_CALL_ERR_ALREADY_SENT = 5;
    private static final int LOCAL_INVITATION_ERR_PEER_OFFLINE = 1;
    private static final int LOCAL_INVITATION_ERR_NOT_LOGGEDIN = 4;
    private static final int REMOTE_INVITATION_ERR_PEER_OFFLINE = 1;
    private static final int CONNECTION_STATE_DISCONNECTED = 1;
    private static final int CONNECTION_STATE_CONNECTED = 3;
    private static final int CONNECTION_STATE_ABORTED = 5;
    private static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    private static final int CONNECTION_CHANGE_REASON_LOGOUT = 6;
    private static final int CONNECTION_CHANGE_REASON_REMOTE_LOGIN = 8;

    static final RtmNetwork INSTANCE = new RtmNetwork();

    private final ExecutorService callbacks = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "rtm-callbacks");
        thread.setDaemon(true);
        return thread;
    });

    private final Map<String, RtmClient> online = new HashMap<>();
    private final Map<String, List<KeptMessage>> offline = new HashMap<>();
    private final Map<String, List<RtmChannel>> channels = new HashMap<>();
    /** Invitations delivered to their callee and not answered, canceled or failed yet. */
    private final List<LocalInvitation> pending = new ArrayList<>();

    private RtmNetwork() {
    }

    /**
     * Tokens never expire here, so onTokenExpired is never called, unlike the real service, which
     * calls it when the token runs out.
     */
    synchronized void login(RtmClient client, String token, String userId, ResultCallback<Void> callback) {
        if (client.userId != null) {
            fail(callback, LOGIN_ERR_ALREADY_LOGIN, "already logged in as " + client.userId);
            return;
        }
        if (token == null || token.isEmpty()) {
            fail(callback, LOGIN_ERR_INVALID_TOKEN, "the token is empty");
            return;
        }
        // Only a blank id is refused here; the real service also refuses ids that are too long or
        // hold characters it does not allow.
        if (userId == null || userId.trim().isEmpty()) {
            fail(callback, LOGIN_ERR_INVALID_ARGUMENT, "the user id is empty");
            return;
        }
        RtmClient previous = online.get(userId);
        if (previous != null) {
            // The same user logging in elsewhere takes over; the older client is dropped.
            disconnect(previous);
            post(() -> previous.listener.onConnectionStateChanged(CONNECTION_STATE_ABORTED,
                    CONNECTION_CHANGE_REASON_REMOTE_LOGIN));
        }
        client.userId = userId;
        online.put(userId, client);
        post(() -> client.listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED,
                CONNECTION_CHANGE_REASON_LOGIN_SUCCESS));
        succeed(callback);
        List<KeptMessage> kept = offline.remove(userId);
        if (kept != null) {
            for (KeptMessage message : kept) {
                post(() -> client.listener.onMessageReceived(message.message, message.senderId));
            }
        }
    }

    synchronized void logout(RtmClient client, ResultCallback<Void> callback) {
        if (client.userId == null) {
            fail(callback, LOGOUT_ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        disconnect(client);
        post(() -> client.listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED,
                CONNECTION_CHANGE_REASON_LOGOUT));
        succeed(callback);
    }

    synchronized void sendToPeer(RtmClient sender, String peerId, RtmMessage message, SendMessageOptions options,
                                 ResultCallback<Void> callback) {
        if (sender.userId == null) {
            fail(callback, PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (peerId == null || peerId.trim().isEmpty()) {
            fail(callback, PEER_MESSAGE_ERR_INVALID_USERID, "the peer id is empty");
            return;
        }
        // Only a missing text is refused here; the real service also refuses a message over its
        // size limit.
        if (message == null || message.getText() == null) {
            fail(callback, PEER_MESSAGE_ERR_INVALID_MESSAGE, "the message has no text");
            return;
        }
        String senderId = sender.userId;
        // The stamp comes from this JVM's clock, where the real service stamps the message with
        // its own.
        RtmMessage received = message.received(System.currentTimeMillis());
        RtmClient peer = online.get(peerId);
        if (peer != null) {
            post(() -> peer.listener.onMessageReceived(received, senderId));
            succeed(callback);
        } else if (options != null && options.enableOfflineMessaging) {
            // Kept messages never expire and are not marked as offline ones here, unlike the real
            // service, which keeps them only for a limited time and flags them through
            // isOfflineMessage.
            offline.computeIfAbsent(peerId, id -> new ArrayList<>()).add(new KeptMessage(received, senderId));
            succeed(callback);
        } else {
            fail(callback, PEER_MESSAGE_ERR_PEER_UNREACHABLE, "peer " + peerId + " is offline");
        }
    }

    synchronized void join(RtmChannel channel, ResultCallback<Void> callback) {
        if (channel.released) {
            fail(callback, JOIN_CHANNEL_ERR_FAILURE, "the channel was released");
            return;
        }
        // Only an empty id is refused here; the real service also refuses channel ids that are too
        // long or hold characters it does not allow.
        if (channel.id == null || channel.id.isEmpty()) {
            fail(callback, JOIN_CHANNEL_ERR_INVALID_ARGUMENT, "the channel id is empty");
            return;
        }
        if (channel.client.userId == null) {
            fail(callback, JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (channel.memberId != null) {
            fail(callback, JOIN_CHANNEL_ERR_ALREADY_JOINED, "already in channel " + channel.id);
            return;
        }
        List<RtmChannel> members = channels.computeIfAbsent(channel.id, id -> new ArrayList<>());
        channel.memberId = channel.client.userId;
        members.add(channel);
        succeed(callback);
        RtmChannelMember joined = new RtmChannelMember(channel.memberId, channel.id);
        int count = members.size();
        for (RtmChannel member : members) {
            if (member != channel) {
                post(() -> member.listener.onMemberJoined(joined));
            }
            post(() -> member.listener.onMemberCountUpdated(count));
        }
    }

    synchronized void leave(RtmChannel channel, ResultCallback<Void> callback) {
        if (channel.memberId == null) {
            fail(callback, LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL, "not in channel " + channel.id);
            return;
        }
        removeMember(channel);
        succeed(callback);
    }

    synchronized void release(RtmChannel channel) {
        if (channel.memberId != null) {
            removeMember(channel);
        }
        channel.released = true;
    }

    synchronized void sendToChannel(RtmChannel channel, RtmMessage message, ResultCallback<Void> callback) {
        if (channel.memberId == null) {
            fail(callback, CHANNEL_MESSAGE_ERR_FAILURE, "not in channel " + channel.id);
            return;
        }
        if (message == null || message.getText() == null) {
            fail(callback, CHANNEL_MESSAGE_ERR_INVALID_MESSAGE, "the message has no text");
            return;
        }
        long timestamp = System.currentTimeMillis();
        RtmChannelMember from = new RtmChannelMember(channel.memberId, channel.id);
        for (RtmChannel member : channels.get(channel.id)) {
            if (member != channel) {
                RtmMessage received = message.received(timestamp);
                post(() -> member.listener.onMessageReceived(received, from));
            }
        }
        succeed(callback);
    }

    synchronized void sendInvitation(RtmClient caller, LocalInvitation invitation, ResultCallback<Void> callback) {
        if (invitation == null || invitation.caller != caller) {
            fail(callback, INVITATION_API_CALL_ERR_INVALID_ARGUMENT, "not an invitation of this client");
            return;
        }
        if (invitation.state != INVITATION_NEW) {
            fail(callback, INVITATION_API_CALL_ERR_ALREADY_SENT, "the invitation was already sent");
            return;
        }
        succeed(callback);
        RtmClient callee = online.get(invitation.getCalleeId());
        if (caller.userId == null || callee == null) {
            invitation.state = INVITATION_ENDED;
            int code = caller.userId == null ? LOCAL_INVITATION_ERR_NOT_LOGGEDIN : LOCAL_INVITATION_ERR_PEER_OFFLINE;
            callEvent(caller, listener -> listener.onLocalInvitationFailure(invitation, code));
            return;
        }
        RemoteInvitation remote = new RemoteInvitation(invitation, callee, caller.userId, invitation.getContent());
        invitation.remote = remote;
        invitation.state = INVITATION_PENDING;
        // A pending invitation never expires here, while the real service ends one that is left
        // unanswered with a failure event to the caller.
        pending.add(invitation);
        callEvent(callee, listener -> listener.onRemoteInvitationReceived(remote));
        callEvent(caller, listener -> listener.onLocalInvitationReceivedByPeer(invitation));
    }

    synchronized void cancelInvitation(RtmClient caller, LocalInvitation invitation, ResultCallback<Void> callback) {
        if (invitation == null || invitation.caller != caller) {
            fail(callback, INVITATION_API_CALL_ERR_INVALID_ARGUMENT, "not an invitation of this client");
            return;
        }
        if (invitation.state != INVITATION_PENDING) {
            failAnswered(callback, invitation.state);
            return;
        }
        invitation.state = INVITATION_ENDED;
        pending.remove(invitation);
        succeed(callback);
        RemoteInvitation remote = invitation.remote;
        callEvent(caller, listener -> listener.onLocalInvitationCanceled(invitation));
        callEvent(remote.callee, listener -> listener.onRemoteInvitationCanceled(remote));
    }

    synchronized void answerInvitation(RtmClient callee, RemoteInvitation remote, boolean accept,
                                       ResultCallback<Void> callback) {
        if (remote == null || remote.callee != callee) {
            fail(callback, INVITATION_API_CALL_ERR_INVALID_ARGUMENT, "not an invitation to this client");
            return;
        }
        LocalInvitation invitation = remote.local;
        if (invitation.state != INVITATION_PENDING) {
            failAnswered(callback, invitation.state);
            return;
        }
        String response = remote.getResponse();
        invitation.setResponse(response);
        invitation.state = accept ? INVITATION_ACCEPTED : INVITATION_ENDED;
        pending.remove(invitation);
        succeed(callback);
        if (accept) {
            callEvent(callee, listener -> listener.onRemoteInvitationAccepted(remote));
            callEvent(invitation.caller, listener -> listener.onLocalInvitationAccepted(invitation, response));
        } else {
            callEvent(callee, listener -> listener.onRemoteInvitationRefused(remote));
            callEvent(invitation.caller, listener -> listener.onLocalInvitationRefused(invitation, response));
        }
    }

    synchronized void reset() {
        for (RtmClient client : online.values()) {
            client.userId = null;
        }
        for (List<RtmChannel> members : channels.values()) {
            for (RtmChannel member : members) {
                member.memberId = null;
            }
        }
        for (LocalInvitation invitation : pending) {
            invitation.state = INVITATION_ENDED;
        }
        online.clear();
        offline.clear();
        channels.clear();
        pending.clear();
    }

    /** Takes a client off the network: out of its channels, and its pending invitations fail on the other side. */
    private void disconnect(RtmClient client) {
        online.remove(client.userId, client);
        List<RtmChannel> joined = new ArrayList<>();
        for (List<RtmChannel> members : channels.values()) {
            for (RtmChannel member : members) {
                if (member.client == client) {
                    joined.add(member);
                }
            }
        }
        for (RtmChannel channel : joined) {
            removeMember(channel);
        }
        for (LocalInvitation invitation : new ArrayList<>(pending)) {
            RemoteInvitation remote = invitation.remote;
            if (invitation.caller == client) {
                invitation.state = INVITATION_ENDED;
                pending.remove(invitation);
                callEvent(remote.callee,
                        listener -> listener.onRemoteInvitationFailure(remote, REMOTE_INVITATION_ERR_PEER_OFFLINE));
            } else if (remote.callee == client) {
                invitation.state = INVITATION_ENDED;
                pending.remove(invitation);
                callEvent(invitation.caller,
                        listener -> listener.onLocalInvitationFailure(invitation, LOCAL_INVITATION_ERR_PEER_OFFLINE));
            }
        }
        client.userId = null;
    }

    private void removeMember(RtmChannel channel) {
        List<RtmChannel> members = channels.get(channel.id);
        members.remove(channel);
        if (members.isEmpty()) {
            channels.remove(channel.id);
        }
        RtmChannelMember left = new RtmChannelMember(channel.memberId, channel.id);
        channel.memberId = null;
        int count = members.size();
        for (RtmChannel member : members) {
            post(() -> member.listener.onMemberLeft(left));
            post(() -> member.listener.onMemberCountUpdated(count));
        }
    }

    private void failAnswered(ResultCallback<Void> callback, int state) {
        if (state == INVITATION_NEW) {
            fail(callback, INVITATION_API_CALL_ERR_NOT_STARTED, "the invitation was not sent");
        } else if (state == INVITATION_ACCEPTED) {
            fail(callback, INVITATION_API_CALL_ERR_ALREADY_ACCEPT, "the invitation was already accepted");
        } else {
            fail(callback, INVITATION_API_CALL_ERR_ALREADY_END, "the invitation has ended");
        }
    }

    private void callEvent(RtmClient client, Consumer<RtmCallEventListener> event) {
        RtmCallManager callManager = client.getRtmCallManager();
        post(() -> {
            RtmCallEventListener listener = callManager.eventListener;
            if (listener != null) {
                event.accept(listener);
            }
        });
    }

    private void succeed(ResultCallback<Void> callback) {
        if (callback != null) {
            post(() -> callback.onSuccess(null));
        }
    }

    private void fail(ResultCallback<Void> callback, int code, String description) {
        if (callback != null) {
            post(() -> callback.onFailure(new ErrorInfo(code, description)));
        }
    }

    private void post(Runnable event) {
        callbacks.execute(event);
    }

    private static final class KeptMessage {

        final RtmMessage message;
        final String senderId;

        KeptMessage(RtmMessage message, String senderId) {
            this.message = message;
            this.senderId = senderId;
        }
    }
}
