/*
 * Binds an OfficialEntity as an incoming chat bubble: the launcher icon as a circular avatar, the
 * body text, and s_time formatted by TimeFormatUtils.formatRelativeTime.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valtabex.android.R
import com.valtabex.android.main.app.utils.TimeFormatUtils
import com.valtabex.android.main.mvp.model.entity.OfficialEntity
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_list_official.view.*

class OfficialHolder(p:ViewGroup): BaseViewHolder<OfficialEntity>(p,
    R.layout.item_list_official) {

    override fun bindData(data: OfficialEntity) {
        with(itemView){
            // The avatar is always the launcher icon, never an image taken from the entity.
            Glide.with(context)
                .load(R.mipmap.ic_launcher)
                .circleCrop()
                .into(img_chat_item_text_receive_head)
            txt_chat_item_text_receive_content.setText(data.body)
            txt_chat_item_time.setText(TimeFormatUtils.formatRelativeTime(data.s_time))
        }
    }
}
