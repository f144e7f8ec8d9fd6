/*
 * Holds two nested enums: the video call state, and the RTM message kinds with their text
 * prefixes.
 */
package com.valtabex.android.main.app.utils;

/**
 * Constants shared by the call and chat code.
 */
public class ConstantClassField {

    /**
     * Where the video call of this device stands (CallStateManager).
     */
    public enum VideoState {
        IDLE,
        INVITING,
        RECEIVE_INVITE,
        IN_CALL
    }

    /**
     * The kinds of RTM message. Each message's text starts with its kind's two-character prefix,
     * followed by the body: a JSON message in a chat, the gift id or the text in a call.
     * Receivers read the first two characters to tell the kinds apart, so every prefix is exactly
     * two characters long and differs from the others.
     */
    public enum ChatTextType {
        TEXT("TX"),
        IMAGE("IM"),
        GIFT("GF"),
        VOICE("VO");

        private final String prefix;

        ChatTextType(String prefix) {
            this.prefix = prefix;
        }

        /**
         * Senders put this prefix before the body. For example, a gift with id 12 is sent as
         * "GF12".
         */
        public String getPrefix() {
            return prefix;
        }
    }
}
