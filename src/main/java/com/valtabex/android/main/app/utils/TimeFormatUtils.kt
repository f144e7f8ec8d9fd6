/*
 * Formats a millisecond timestamp as a string whose detail depends on how far it is from the
 * device clock's current date.
 */
package com.valtabex.android.main.app.utils

import com.blankj.utilcode.util.TimeUtils

object TimeFormatUtils {
@JvmStatic
fun formatRelativeTime(millis: Long): String {
    val nowYear = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy")
    val msgTimeYear = TimeUtils.millis2String(millis, "yyyy")
    // The year is compared first, then the full date: the same day gives "HH:mm", another day this
    // year gives "MM-dd HH:mm", and any other year adds "yyyy-".
    val format: String = if (nowYear == msgTimeYear) {
        val nowYearAndMonthAndDay = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        val msgTimeYearAndMonthAndDay = TimeUtils.millis2String(millis, "yyyy-MM-dd")
        if(nowYearAndMonthAndDay == msgTimeYearAndMonthAndDay){
            "HH:mm"
        }else{
            "MM-dd HH:mm"
        }
    }else {
        "yyyy-MM-dd HH:mm"
    }
    return  TimeUtils.millis2String(millis,format)
}
}
