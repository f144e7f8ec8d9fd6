/*
 * Holds the process-wide Agora RTM client and the send options used for peer messages. init must
 * run before getClient returns a client and before setOfflineMessaging is called, because both the
 * client and the options are created there.
 */
package com.valtabex.android.main.app.o.h;

import android.content.Context;
import android.util.Log;

import com.valtabex.android.R;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.SendMessageOptions;

import java.util.ArrayList;

public class RtmManager {

    private static final String TAG = "c";

    private RtmClient client;

    private SendMessageOptions messageOptions;

    private Context context;

    public RtmManager() {
        new ArrayList<>();
        new RtmMessageCache();
    }

    public static RtmManager getInstance() {
        return Holder.instance;
    }

    public RtmClient getClient() {
        return client;
    }

    public void init(Context context, RtmClientListener rtmClientListener) {
        this.context = context;

        String appID = this.context.getString(R.string.agora_app_id);
        try {
            // A creation failure is logged and rethrown as an unchecked exception, so init either
            // leaves a client in place or throws to the caller.
            client = RtmClient.createInstance(this.context, appID, rtmClientListener);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtm sdk init fatal error\n"
                    + Log.getStackTraceString(e));
        }

        // 消息设置，默认开启历史消息
        messageOptions = new SendMessageOptions();
        // Historical messaging is switched on for each options object made here.
        messageOptions.enableHistoricalMessaging = true;
    }

    public void setOfflineMessaging(boolean offlineMessaging) {
        messageOptions.enableOfflineMessaging = offlineMessaging;
    }

    public SendMessageOptions getMessageOptions() {
        return messageOptions;
    }

    private static class Holder {
        private static RtmManager instance = new RtmManager();
    }

}
