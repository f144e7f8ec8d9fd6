package com.valtabex.android.main.mvp.model.entity

/**
 * Defaults to an empty unread record, so unread is never null.
 */
data class CheckMsgResponse(
        val unread: MsgUnread = MsgUnread()
)
