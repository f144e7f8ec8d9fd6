/*
 * Wraps a list of PaySelectEntity items, defaulting to an empty list.
 */
package com.valtabex.android.main.mvp.model.entity

data class PaySelectResponse(
    var pay_list: List<PaySelectEntity> = emptyList()
) {
}
