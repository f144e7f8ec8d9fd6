/*
 * Chat item implementing TextChatType that carries only a time value, zero by default.
 */
package com.valtabex.android.main.mvp.model.entity

data class ChatTiemEntity(
        val time:Long = 0
):TextChatType
