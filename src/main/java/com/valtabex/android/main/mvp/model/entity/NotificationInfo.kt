/*
 * Notification data with an Int type plus title and body strings, defaulting to zero or empty.
 */
package com.valtabex.android.main.mvp.model.entity

data class NotificationInfo(
        val type: Int = 0,
        val title: String ="",
        val body: String ="",
)
