/*
 * Binds a received text message row: for a TextMessageEntity it gets the other party's portrait
 * and VIP state from the ChatItemListener, not from local settings, and puts the message content
 * in the text view. Taps on the portrait are throttled to one per second and passed back to the
 * same listener with the row position, the message and the portrait view. Other TextChatType
 * values leave the row untouched.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import com.valtabex.android.R
import com.valtabex.android.main.app.greendao.TextMessageEntity
import com.valtabex.android.main.mvp.model.entity.TextChatType
import com.valtabex.android.main.mvp.ui.listener.ChatItemListener
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_list_chat_text_receive.view.*
import java.util.concurrent.TimeUnit

/**
 * 聊天文本类型消息 接收
 * */
class ChatTextReceiveHolder constructor(p: ViewGroup, private val listener: ChatItemListener) : BaseViewHolder<TextChatType>(p, R.layout.item_list_chat_text_receive) {
    override fun bindData(data: TextChatType) {
        if(data is TextMessageEntity){
            itemView.run {
                img_chat_item_text_receive_head
                        .apply {
                            Glide.with(context)
                                    .load(listener.getTargetPortrait())
                                    .placeholder(R.drawable.me_img_default_portrait)
                                    .circleCrop()
                                    .into(this)
                            // Only the first tap in each one-second window is delivered; a second
                            // tap 400 ms later is dropped.
                            this.clicks()
                                    .throttleFirst(1, TimeUnit.SECONDS)
                                    .subscribe(ImageClickConsumer(this, this@ChatTextReceiveHolder, data))
                        }
                txt_chat_item_text_receive_content.text = data.getContent()
                iv_vip
                        .apply {
                            visibility = if(listener.isTargetVip()){
                                View.VISIBLE
                            } else{
                                View.GONE
                            }
                        }
            }
        }
    }

    /**
     * Reads the position from the holder when the tap arrives, so it reflects where the row sits
     * at click time.
     */
    private class ImageClickConsumer(private val view: ImageView, private val holder: ChatTextReceiveHolder, private val type: TextChatType): io.reactivex.functions.Consumer<Unit> {
        override fun accept(t: Unit?) {
            holder
                    .listener
                    .onItemViewClick(holder.getDataPosition(), type, view)
        }

    }
}
