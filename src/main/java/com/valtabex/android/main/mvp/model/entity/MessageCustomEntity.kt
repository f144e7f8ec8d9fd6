/*
 * Entity item with Int icon and title values; only unread can be changed after construction.
 */
package com.valtabex.android.main.mvp.model.entity

data class MessageCustomEntity(
        val icon: Int = 0,
        val title: Int = 0,
        var unread: Int = 0
) : Entity
