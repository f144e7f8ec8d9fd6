/*
 * Header loading row for the chat list; bindData ignores its data, so the inflated layout is shown
 * unchanged.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.ViewGroup
import com.valtabex.android.R
import com.valtabex.android.main.mvp.model.entity.TextChatType
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder

/**
 * 消息列表头部 Loading
 * */
class ChatLoadingHolder constructor(p: ViewGroup) : BaseViewHolder<TextChatType>(p, R.layout.item_list_chat_item_loading) {
    override fun bindData(data: TextChatType) {

    }
}
