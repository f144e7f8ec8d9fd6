/*
 * Runs a second messaging login inside the test process, so a test can play the person the app
 * talks to. login creates the client with this object as its listener and blocks until the login
 * callback fires. send and sendFromApp turn the callback-based send into a blocking call that
 * returns a result code. Incoming messages are appended to received as peerId:text, and nothing
 * else the listener hears is kept.
 */
package com.valtabex.android;

import com.valtabex.android.main.app.o.h.RtmManager;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

/** A second real-time messaging client in the test process: the other person of a conversation. */
public final class PeerClient implements RtmClientListener {

    public final RtmClient client;
    /**
     * Appended to under this object's lock in onMessageReceived, on the messaging client's
     * callback.
     */
    public final List<String> received = new ArrayList<>();

    private PeerClient(String userId) throws Exception {
        client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "peer", this);
        // Blocks until the login succeeds or fails. A login that fails with a code still returns
        // normally here.
        await(callback -> client.login("peer-token", userId, callback));
    }

    public static PeerClient login(String userId) {
        try {
            return new PeerClient(userId);
        } catch (Exception e) {
            // Any failure while creating or logging in, including a wait that times out, fails the
            // test as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /** Sends a peer message and returns 0, or the error code the network answered. */
    public int send(String peerId, String text) {
        RtmMessage message = client.createMessage();
        message.setText(text);
        return await(callback -> client.sendMessageToPeer(peerId, message, new SendMessageOptions(), callback));
    }

    /** Sends a peer message from the app's own client and returns 0 or the error code. */
    public static int sendFromApp(String peerId, String text) {
        // Uses the client the app holds in RtmManager, so the message goes out as the signed-in
        // app user.
        RtmClient app = RtmManager.getInstance().getClient();
        RtmMessage message = app.createMessage();
        message.setText(text);
        return await(callback -> app.sendMessageToPeer(peerId, message, new SendMessageOptions(), callback));
    }

    private interface Call {
        void run(ResultCallback<Void> callback);
    }

    /**
     * Bridges a callback to a result: success completes with 0, failure with the network's error
     * code. It waits at most 10 seconds, and a timeout or interruption becomes an AssertionError.
     */
    private static int await(Call call) {
        CompletableFuture<Integer> result = new CompletableFuture<>();
        call.run(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                result.complete(0);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                result.complete(errorInfo.getErrorCode());
            }
        });
        try {
            return result.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Connection changes, token expiry and presence updates are ignored; only messages are
     * recorded.
     */
    @Override
    public void onConnectionStateChanged(int state, int reason) {
    }

    @Override
    public synchronized void onMessageReceived(RtmMessage message, String peerId) {
        received.add(peerId + ":" + message.getText());
    }

    @Override
    public void onTokenExpired() {
    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> peersOnlineStatus) {
    }
}
