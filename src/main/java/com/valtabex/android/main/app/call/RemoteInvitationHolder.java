/*
 * Static slot for one incoming invitation that any code can read; it stays null until first set,
 * and each set replaces the last one.
 */
package com.valtabex.android.main.app.call;

import io.agora.rtm.RemoteInvitation;

public class RemoteInvitationHolder {

    private static RemoteInvitation remoteInvitation;

    public static RemoteInvitation getRemoteInvitation() {
        return remoteInvitation;
    }

    public static void setRemoteInvitation(RemoteInvitation remoteInvitation) {
        RemoteInvitationHolder.remoteInvitation = remoteInvitation;
    }

}
