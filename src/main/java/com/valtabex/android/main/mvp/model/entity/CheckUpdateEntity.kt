/*
 * Update check result with an update flag, a numeric type, a msg and a url, defaulting to false,
 * zero or empty.
 */
package com.valtabex.android.main.mvp.model.entity

data class CheckUpdateEntity(
        val update: Boolean = false,
        val type: Int = 0,
        val msg: String = "",
        val url:String = ""
)
