/*
 * Binds a sent-gift chat bubble. Unlike the received variant, its portrait and VIP badge describe
 * the local user and are read from SPStaticUtils preferences rather than from the listener.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.valtabex.android.R
import com.valtabex.android.main.app.greendao.TextMessageEntity
import com.valtabex.android.main.app.o.GiftCache
import com.valtabex.android.main.mvp.model.entity.TextChatType
import com.valtabex.android.main.mvp.ui.listener.ChatItemListener
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_list_chat_gift_send.view.*

class ChatGiftSendHolder(
        p: ViewGroup,
        listener: ChatItemListener
) : BaseViewHolder<TextChatType>(p, R.layout.item_list_chat_gift_send) {
    override fun bind(data: TextChatType) {
        // Data that is not a TextMessageEntity is skipped.
        val userEntity = (data as? TextMessageEntity) ?: return
        itemView.apply {
            // The portrait stored under "user_portrait" is loaded as a round image, with the
            // default portrait as placeholder.
            Glide.with(context)
                    .load(SPStaticUtils.getString("user_portrait"))
                    .placeholder(R.drawable.me_img_default_portrait)
                    .circleCrop()
                    .into(img_chat_item_gift_send_head)
            // Uses the same gift lookup as the receive holder: a non-numeric message_info becomes
            // id 0, and a missing thumbnail loads an empty string.
            Glide.with(context)
                    .load(GiftCache.getInstance().getGiftById(userEntity.message_info.toIntOrNull() ?: 0)?.thumb_src
                            ?: "")
                    .into(img_chat_item_gift_send_icon)
            // The "user_is_vip" preference controls the badge, and getBoolean yields false when
            // the key is absent.
            iv_vip.visibility = if(SPStaticUtils.getBoolean("user_is_vip")) View.VISIBLE else View.GONE
        }
    }
}
