package com.valtabex.android.main.mvp.model.entity;

/**
 * A row of the message list: a conversation (MessageEntity) or a fixed entry such as the official
 * account (MessageCustomEntity).
 */
public interface Entity {
}
