/*
 * Official entry with title, body, a Long s_time and user_id, defaulting to empty strings or zero.
 */
package com.valtabex.android.main.mvp.model.entity

data class OfficialEntity(
        val title: String = "",
        val body: String = "",
        val s_time: Long = 0,
        val user_id: Int = 0
)
