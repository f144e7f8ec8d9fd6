/*
 * Binds a received image message: the sender's round portrait, the message image with 5 dp rounded
 * corners, and a VIP badge from the listener. Taps on either image are limited to one per second.
 * They go through small Consumer classes to the listener's onItemViewClick, along with the row's
 * data position, the message and the tapped view.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.valtabex.android.R
import com.valtabex.android.main.app.greendao.TextMessageEntity
import com.valtabex.android.main.app.utils.glide.RoundedCornersTransform
import com.valtabex.android.main.mvp.model.entity.TextChatType
import com.valtabex.android.main.mvp.ui.listener.ChatItemListener
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.item_list_chat_img_receive.view.*
import java.util.concurrent.TimeUnit

class ChatImageReceiveHolder(
        p: ViewGroup, private val listener: ChatItemListener
) : BaseViewHolder<TextChatType>(p, R.layout.item_list_chat_img_receive) {
    override fun bind(data: TextChatType) {
        // Data that is not a TextMessageEntity leaves the row unbound.
        val entity = (data as? TextMessageEntity) ?: return
        itemView.apply {
            img_chat_item_img_receive_head.apply {
                Glide.with(context).load(listener.getUserPortrait()).placeholder(R.drawable.me_img_default_portrait).circleCrop().into(this)
                // Throttling stops a quick double tap on the portrait from reaching the listener
                // twice.
                this.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(HeadClickConsumer(this, this@ChatImageReceiveHolder, entity))
            }
            img_chat_item_img_receive_content.apply {
                // message_info is the image source here, and 5 dp is converted to pixels for the
                // corner radius.
                Glide.with(context).load(entity.message_info).transform(RoundedCornersTransform(SizeUtils.dp2px(5f))).into(this)
                // Content taps use the same one-second throttle as the portrait.
                this.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(ContentClickConsumer(this, this@ChatImageReceiveHolder, entity))
            }
            iv_vip.visibility = if(listener.isVip()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reaches the listener through the holder, since a nested class can read the outer class's
     * private members.
     */
    class ContentClickConsumer(private val view: ImageView, private val holder: ChatImageReceiveHolder, private val type: TextChatType) : Consumer<Unit> {
        override fun accept(t: Unit) {
            // The position is read when the tap happens, not at bind time, so it reflects where
            // the row is at that moment.
            holder.listener.onItemViewClick(holder.getDataPosition(), type, view)
        }

    }

    /**
     * Does the same as ContentClickConsumer but is given the portrait view, so the view argument
     * is what tells a head tap from a content tap.
     */
    class HeadClickConsumer(private val view: ImageView, private val holder: ChatImageReceiveHolder, private val type: TextChatType) : Consumer<Unit> {
        override fun accept(t: Unit) {
            holder.listener.onItemViewClick(holder.getDataPosition(), type, view)
        }

    }
}
