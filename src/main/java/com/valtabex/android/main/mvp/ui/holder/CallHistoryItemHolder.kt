/*
 * Binds one call history row with the caller's round avatar, name, start time and duration, styled
 * by VIP status.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valtabex.android.R
import com.valtabex.android.main.mvp.model.entity.CallHistoryEntity
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_call_history.view.*

class CallHistoryItemHolder(p: ViewGroup) : BaseViewHolder<CallHistoryEntity>(p, R.layout.item_call_history) {
    override fun bind(data: CallHistoryEntity) {
        itemView.apply {
            // VIP status drives both the badge and the name colour, so the two always agree.
            iv_vip.visibility = if (data.isVip()) View.VISIBLE else View.GONE
            tv_call_history_name.apply {
                text = data.getNick_name()
                setTextColor(this.context.resources.getColor(if (data.isVip()) R.color.rank__name_vip else R.color.rank_name_not_vip))
            }
            tv_time_text.text = data.getTime()
            tv_time_during.text = data.getTimeDuring()
            // The divider is hidden for the row at data position 0 and shown for every later row.
            tv_item_decoration.visibility = if (getDataPosition() == 0) View.GONE else View.VISIBLE
            // The default portrait shows while the image loads, and circleCrop makes the avatar
            // round.
            Glide.with(context).load(data.getPortrait()).circleCrop().placeholder(R.drawable.me_img_default_portrait).into(
                iv_call_history_header)
        }
    }
}
