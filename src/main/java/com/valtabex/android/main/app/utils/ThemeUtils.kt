package com.valtabex.android.main.app.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * 获取主题中定义的属性值
 *
 * @param attr 属性ID
 * @return 属性值
 */
fun Context.getAttrDimension(attr: Int): Int {
    // Stays 0 when the attribute's resource is not found, so callers cannot tell a missing
    // dimension from a zero one.
    var size = 0
    try {
        size = resources.getDimension(getAttrResId(attr)).toInt()
    } catch (ignored: Resources.NotFoundException) {
    }
    return size
}

/**
 * 获取主题中定义的属性
 *
 * @param attr 属性ID
 * @return 资源ID
 */
fun Context.getAttrResId(attr: Int): Int {
    val value = TypedValue()
    // resolveRefs is true so a reference chain ends at the final resource ID; an unresolved
    // attribute leaves resourceId 0.
    theme.resolveAttribute(attr, value, true)
    return value.resourceId
}
