/*
 * Binds a sent image message row: for a TextMessageEntity it loads the user's own portrait from
 * the "user_portrait" setting, loads the picture from a remote address or a local file depending
 * on status, and sets the VIP badge, progress bar and resend button. Taps on the picture and on
 * the resend button are throttled to one per second. Two consumers route them to the
 * ChatItemListener with the row position, the message and the tapped view.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import com.valtabex.android.R
import com.valtabex.android.main.app.greendao.TextMessageEntity
import com.valtabex.android.main.app.utils.glide.GlideRoundTransform
import com.valtabex.android.main.mvp.model.entity.TextChatType
import com.valtabex.android.main.mvp.ui.listener.ChatItemListener
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_list_chat_img_send.view.*
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 聊天图片类型消息 发送
 * */
class ChatImageSendHolder constructor(p: ViewGroup, private val listener: ChatItemListener) : BaseViewHolder<TextChatType>(p, R.layout.item_list_chat_img_send) {
    override fun bindData(data: TextChatType) {
        // Any other TextChatType leaves the row's views as they were, since nothing below runs.
        if(data is TextMessageEntity){
            itemView.run {
                img_chat_item_img_send_head
                        .let{
                            Glide.with(itemView.context)
                                    .load(SPStaticUtils.getString("user_portrait"))
                                    .placeholder(R.drawable.me_img_default_portrait)
                                    .circleCrop()
                                    .into(it)
                        }
                img_chat_item_img_send_content
                        .apply {
                            // 状态为 0 时加载远程地址，否则加载本地文件
                            Glide.with(context)
                                    .load(if (data.getStatus() != 0) File(data.getLocalPath()) else data.getContent())
                                    .transform(GlideRoundTransform(SizeUtils.dp2px(5f)))
                                    .into(this)
                            // Only the first tap in each one-second window reaches the consumer;
                            // taps at 0 ms and 400 ms deliver just the first.
                            clicks()
                                    .throttleFirst(1,TimeUnit.SECONDS)
                                    .subscribe(ImageClickConsumer(this@apply, this@ChatImageSendHolder, data))
                        }
                iv_vip
                        .apply {
                            // The badge follows the user's own "user_is_vip" flag, not anything on
                            // the message.
                            visibility = if(SPStaticUtils.getBoolean("user_is_vip")){
                                View.VISIBLE
                            } else{
                                View.GONE
                            }
                        }
                pgb_chat_item_img_send_text
                        .apply {
                            // Status 1 shows the progress bar; any other status hides it.
                            visibility = if (data.getStatus() == 1) View.VISIBLE else View.GONE
                        }

                img_chat_item_img_send_text_resend
                        .apply {
                            // Status 2 shows the resend button, so it and the progress bar are
                            // never visible together; the click stream is subscribed whether the
                            // button is shown or not.
                            visibility = if (data.getStatus() == 2) View.VISIBLE else View.GONE
                            clicks()
                                    .throttleFirst(1,TimeUnit.SECONDS)
                                    .subscribe(ResendClickConsumer(this, this@ChatImageSendHolder, data))
                        }
            }
        }
    }

    /**
     * Reads the position from the holder when the tap arrives, not when the row was bound.
     */
    private class ImageClickConsumer(private val view: ImageView, private val holder: ChatImageSendHolder, private val type: TextChatType): io.reactivex.functions.Consumer<Unit> {
        override fun accept(t: Unit?) {
            holder
                    .listener
                    .onItemViewClick(holder.getDataPosition(), type, view)
        }

    }

    /**
     * Same forwarding, but passes the resend button as the tapped view, letting the listener tell
     * it apart from a picture tap.
     */
    private class ResendClickConsumer(private val view: ImageView, private val holder: ChatImageSendHolder, private val type: TextChatType): io.reactivex.functions.Consumer<Unit> {
        override fun accept(t: Unit?) {
            holder
                    .listener
                    .onItemViewClick(holder.getDataPosition(), type, view)
        }

    }
}
