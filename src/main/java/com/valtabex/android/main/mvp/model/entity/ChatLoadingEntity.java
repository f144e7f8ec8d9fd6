package com.valtabex.android.main.mvp.model.entity;

/**
 * The loading row shown at the top of the chat list while older messages are read; it carries no
 * data.
 */
public class ChatLoadingEntity implements TextChatType {
}
