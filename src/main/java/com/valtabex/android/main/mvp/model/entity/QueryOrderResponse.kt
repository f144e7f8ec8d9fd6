package com.valtabex.android.main.mvp.model.entity

/**
 * 支付返回
 */
data class QueryOrderResponse(
    val id: Int = 0,
    val purchase_state: Int = 0
) {
}
