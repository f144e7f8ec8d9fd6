package com.valtabex.android.main.mvp.model.entity;

/**
 * A row of the one-to-one chat list: a message (TextMessageEntity), a time line (ChatTiemEntity)
 * or the loading row (ChatLoadingEntity).
 */
public interface TextChatType {
}
