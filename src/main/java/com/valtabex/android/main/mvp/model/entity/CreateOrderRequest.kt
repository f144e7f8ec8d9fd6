/*
 * Order body: product_id, payment_type and total_amount are set as strings, while currency and
 * country_code are fixed.
 */
package com.valtabex.android.main.mvp.model.entity

class CreateOrderRequest {

    var product_id = ""
    var payment_type = ""
    var total_amount = ""
    val currency = "INR"
    val country_code = "IN"


}
