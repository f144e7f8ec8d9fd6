/*
 * Order creation reply with order_id and request_url, both empty strings by default.
 */
package com.valtabex.android.main.mvp.model.entity

data class CreateOrderResponse(
        val order_id: String = "",
        val request_url: String = ""
)
