/*
 * Holds a selectable option's logo, title and type strings plus a mutable is_select flag.
 */
package com.valtabex.android.main.mvp.model.entity

data class PaySelectEntity (
    var logo: String = "",
    var title: String = "",
    var type: String = "",
    var is_select: Boolean = false
) {
}
