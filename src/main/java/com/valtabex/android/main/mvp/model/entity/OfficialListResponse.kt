package com.valtabex.android.main.mvp.model.entity

/**
 * 官方IDs 响应
 */
data class OfficialListResponse(
    val list: List<OfficialEntity> = emptyList()
) {
}
