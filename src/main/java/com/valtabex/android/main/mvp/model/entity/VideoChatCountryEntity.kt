/*
 * Pairs an integer type with a country string and a mutable is_select flag.
 */
package com.valtabex.android.main.mvp.model.entity

data class VideoChatCountryEntity(
    val type: Int = 0,
    val country: String = "",
    var is_select: Boolean = false
) {
}
