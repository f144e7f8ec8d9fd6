/*
 * Sends text messages through the RTM client held by RtmManager, either to a channel or to one
 * peer, as Observables of a status code. Each message object is created when the method is called,
 * which requires RtmManager.init to have run. The send itself happens on each subscription.
 * Results arrive as 0 or an error code, followed by completion.
 */
package com.valtabex.android.main.app.o.h;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.reactivex.Observable;

public class RtmMessenger {

    static final String TAG = RtmManager.class.getSimpleName();

    public RtmMessenger() {
    }

    public static RtmMessenger getInstance() {
        return Holder.instance;
    }

    public Observable<Integer> sendChannelMessage(RtmChannel channel, String message) {

        RtmMessage rtmMessage = RtmManager.getInstance().getClient().createMessage();
        rtmMessage.setText(message);

        return Observable
                .create(emitter -> channel.sendMessage(rtmMessage, new ChannelMessageCallback(this, emitter)));
    }

    public Observable<Integer> sendPeerMessage(String message, String peerId) {

        RtmClient client = RtmManager.getInstance().getClient();
        RtmMessage rtmMessage = client.createMessage();
        rtmMessage.setText(message);
        return Observable.create(emitter -> {
            client.sendMessageToPeer(
                    peerId,
                    rtmMessage,
                    RtmManager.getInstance().getMessageOptions(),
                    new PeerMessageCallback(this, emitter));
        });
    }

    private static class Holder {

        private static RtmMessenger instance = new RtmMessenger();

    }
}
