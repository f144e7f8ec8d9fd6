/*
 * Binds one MessageEntity to a conversation list row: the sender name, a preview of the last
 * message, a formatted time, online and unread indicators, a VIP badge and a circular portrait.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valtabex.android.R
import com.valtabex.android.main.app.n.LanguageManager
import com.valtabex.android.main.app.utils.TimeFormatUtils
import com.valtabex.android.main.mvp.model.entity.Entity
import com.valtabex.android.main.mvp.model.entity.MessageEntity
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_list_message.view.*

class MessageItemHolder(p:ViewGroup): BaseViewHolder<Entity>(p, R.layout.item_list_message) {

    override fun bindData(data: Entity) {
        with(data as MessageEntity){
            with(itemView){
                tv_message_name.setText(nick_name)
                // Type 0 previews the message text itself. Types 1, 2 and 3 show the image, gift
                // or voice string resource in square brackets, and any other type shows an empty
                // preview.
                tv_message_text.setText(when(data.message_type){
                    0 -> data.message_info
                    1 -> "["+ context.getString(R.string.image) + "]"
                    2 -> "["+ context.getString(R.string.gift) + "]"
                    3 -> "["+ context.getString(R.string.voice) + "]"
                    else -> ""
                })
                // Language index 1 right-aligns the preview; every other index left-aligns it.
                tv_message_text.gravity = if (LanguageManager.getInstance().languageIndex == 1) Gravity.RIGHT else Gravity.LEFT

                tv_time_text.setText(TimeFormatUtils.formatRelativeTime(data.time))


                // Only online equal to 1 shows the online marker.
                tv_message_online.setVisibility(if (data.online == 1) View.VISIBLE
                    else View.GONE)

                // readed equal to 0 shows the unread dot; any other value hides it.
                view_message_unread.setVisibility(if (data.readed == 0) View.VISIBLE
                else View.GONE)
                iv_vip.setVisibility(if (!data.isIs_vip) View.GONE else View.VISIBLE)
                Glide.with(itemView).load(data.portrait)
                    .placeholder(R.drawable.me_img_default_portrait)
                    .circleCrop()
                    .into(iv_message_header)

            }
        }
    }
}
