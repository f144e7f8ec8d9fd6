/*
 * Carries is_online, is_vip, user_id, nick_name and portrait, each defaulting to false, zero or
 * empty.
 */
package com.valtabex.android.main.mvp.model.entity

data class UserEntity(
    val is_online: Boolean = false,
    val is_vip: Boolean = false, // 是否是会员
    val user_id: Int = 0,
    val nick_name: String = "",
    val portrait: String = "",
    ) {
}
