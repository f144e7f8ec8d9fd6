package com.valtabex.android.main.mvp.model.entity

/**
 * Defaults to an empty unread record, so unread is never null. free_count is how many messages
 * the user may still send for free (reply of message/check).
 */
data class CheckMsgResponse(
        val unread: MsgUnread = MsgUnread(),
        val free_count: Int = 0
)
