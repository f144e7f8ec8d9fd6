/*
 * Coin balance holding remain_coin as an Int, which defaults to zero.
 */
package com.valtabex.android.main.mvp.model.entity

data class MyCoinEntity(
        val remain_coin: Int = 0
)
