/*
 * Shows a timestamp row. It acts only when the data is a ChatTiemEntity and the row's root view is
 * a TextView, and it renders the time through TimeFormatUtils.formatRelativeTime.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.valtabex.android.R
import com.valtabex.android.main.app.utils.TimeFormatUtils
import com.valtabex.android.main.mvp.model.entity.ChatTiemEntity
import com.valtabex.android.main.mvp.model.entity.TextChatType
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder

/**
 * 时间消息 时间展示模块
 * */
class ChatTiemHolder constructor(p: ViewGroup) : BaseViewHolder<TextChatType>(p, R.layout.item_list_chat_item_time) {
    override fun bindData(data: TextChatType) {
        if(data is ChatTiemEntity){
            itemView.apply {
                if(this is TextView){
                    // Only the row at position 0 gets a 15 dp top padding, converted to pixels;
                    // every later time row gets 0.
                    setPaddingRelative(0, if(getDataPosition() == 0){
                        SizeUtils.dp2px(15f)
                    } else{
                        0
                    }, 0, 0)
                    text = TimeFormatUtils.formatRelativeTime(data.time)
                }
            }
        }
    }
}
