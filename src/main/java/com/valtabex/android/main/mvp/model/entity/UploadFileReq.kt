package com.valtabex.android.main.mvp.model.entity

/**
 * 上传文件
 */
data class UploadFileReq(
    val src: String = ""
) {
}
