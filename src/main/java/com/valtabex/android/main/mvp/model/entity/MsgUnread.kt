/*
 * Unread counts nested in CheckMsgResponse; it holds only official, which defaults to zero.
 */
package com.valtabex.android.main.mvp.model.entity

data class MsgUnread(
        val official: Int = 0
)
