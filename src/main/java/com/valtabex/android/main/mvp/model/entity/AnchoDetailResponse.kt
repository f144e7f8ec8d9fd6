/*
 * Detail reply with received gifts, userInfo and privateVideos, each of which may be null.
 */
package com.valtabex.android.main.mvp.model.entity

data class AnchoDetailResponse(
        val rece_gifts :List<GiftResponse>?,
        val userInfo: UserInfo?,
        val privateVideos: List<PrivateVideo>?
)
