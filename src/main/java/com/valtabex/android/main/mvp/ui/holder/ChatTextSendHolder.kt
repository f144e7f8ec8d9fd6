/*
 * Binds a sent text message row. The user's own portrait and VIP badge come from the
 * "user_portrait" and "user_is_vip" settings, the text comes from the message content, and the
 * message status sets the progress bar and resend button. Only the resend button is clickable
 * here; its throttled taps go to the ChatItemListener with the row position, the message and the
 * button. Non-TextMessageEntity data leaves the views as they were.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import com.valtabex.android.R
import com.valtabex.android.main.app.greendao.TextMessageEntity
import com.valtabex.android.main.mvp.model.entity.TextChatType
import com.valtabex.android.main.mvp.ui.listener.ChatItemListener
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_list_chat_text_send.view.*
import java.util.concurrent.TimeUnit

/**
 * 聊天文本类型消息 发送
 * */
class ChatTextSendHolder constructor(p: ViewGroup, private val listener: ChatItemListener) : BaseViewHolder<TextChatType>(p, R.layout.item_list_chat_text_send) {
    override fun bindData(data: TextChatType) {
        if(data is TextMessageEntity){
            itemView.run {
                img_chat_item_text_send_head
                        .let{
                            Glide.with(itemView.context)
                                    .load(SPStaticUtils.getString("user_portrait"))
                                    .placeholder(R.drawable.me_img_default_portrait)
                                    .circleCrop()
                                    .into(it)
                        }
                iv_vip
                    .apply {
                        visibility = if(SPStaticUtils.getBoolean("user_is_vip")){
                            View.VISIBLE
                        } else{
                            View.GONE
                        }
                    }
                txt_chat_item_text_send_content.text = data.getContent()
                pgb_chat_item_text_send_text
                        .apply {
                            // Status 1 shows the progress bar; every other status hides it.
                            visibility = if (data.getStatus() == 1) View.VISIBLE else View.GONE
                        }

                img_chat_item_text_send_text_resend
                        .apply {
                            // Status 2 shows the resend button, so the two conditions never show
                            // both controls together.
                            visibility = if (data.getStatus() == 2) View.VISIBLE else View.GONE
                            // Only the first tap per second is passed on; the subscription is made
                            // even while the button is hidden.
                            clicks()
                                    .throttleFirst(1,TimeUnit.SECONDS)
                                    .subscribe(ImageClickConsumer(this, this@ChatTextSendHolder, data))
                        }
            }

        }
    }

    /**
     * Forwards taps on the resend button to the listener, reading the position when the tap
     * arrives.
     */
    private class ImageClickConsumer(private val view: ImageView, private val holder: ChatTextSendHolder, private val type: TextChatType): io.reactivex.functions.Consumer<Unit> {
        override fun accept(t: Unit?) {
            holder
                    .listener
                    .onItemViewClick(holder.getDataPosition(), type, view)
        }

    }
}
