/*
 * Static slot for one outgoing invitation so other code can read it later; it starts null, and
 * each set replaces the previous value.
 */
package com.valtabex.android.main.app.call;

import io.agora.rtm.LocalInvitation;

public class LocalInvitationHolder {

    private static LocalInvitation localInvitation;

    public static LocalInvitation getLocalInvitation() {
        return localInvitation;
    }

    public static void setLocalInvitation(LocalInvitation localInvitation) {
        LocalInvitationHolder.localInvitation = localInvitation;
    }
}
