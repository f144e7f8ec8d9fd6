/*
 * Binds a received-gift chat bubble. The other party's portrait and VIP badge come from the
 * listener. The gift image is looked up in the gift cache by the id stored in the message.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valtabex.android.R
import com.valtabex.android.main.app.greendao.TextMessageEntity
import com.valtabex.android.main.app.o.GiftCache
import com.valtabex.android.main.mvp.model.entity.TextChatType
import com.valtabex.android.main.mvp.ui.listener.ChatItemListener
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_list_chat_gift_receive.view.*

class ChatGiftReceiveHolder(
        p: ViewGroup,
        private val listener: ChatItemListener
) : BaseViewHolder<TextChatType>(p, R.layout.item_list_chat_gift_receive) {
    override fun bind(data: TextChatType) {
        // Rows whose data is not a TextMessageEntity are left unbound.
        val userEntity = (data as? TextMessageEntity) ?: return
        itemView.apply {
            Glide.with(context)
                    .load(listener.getUserPortrait())
                    .placeholder(R.drawable.me_img_default_portrait)
                    .circleCrop()
                    .into(img_chat_item_gift_receive_head)
            // message_info holds the gift id as text. A non-numeric value falls back to id 0, and
            // a missing gift or thumbnail loads an empty string.
            Glide.with(context)
                    .load(GiftCache.getInstance().getGiftById(userEntity.message_info.toIntOrNull() ?: 0)?.thumb_src
                            ?: "")
                    .into(img_chat_item_gift_receive_icon)
            // The badge follows the listener's VIP flag, not anything stored in the message.
            iv_vip.visibility = if(listener.isVip()) View.VISIBLE else View.GONE
        }
    }
}
