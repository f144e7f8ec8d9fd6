/*
 * Binds one Charming entry to a ranking row: the name, a displayed rank, the value with an icon
 * chosen by rankType, a circular portrait and a VIP badge.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valtabex.android.R
import com.valtabex.android.main.mvp.model.entity.Charming
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_charming2.view.*

class RankingHolder(p:ViewGroup, private val rankType:Int): BaseViewHolder<Charming>(p, R.layout.item_charming2) {
    override fun bindData(data: Charming) {
        with(itemView){
            tv_rank_item_name.setText(data.nick_name)
            // The rank shown is the data position plus 4, so the first item in this list reads 4.
            tv_rank_position.setText((getDataPosition() + 4).toString())
            tv_rank_item_gift.setText(data.value_str.toString())
            // rankType 0 puts the hot gift icon at the start edge; any other value uses the giver
            // icon.
            tv_rank_item_gift.setCompoundDrawablesRelativeWithIntrinsicBounds(if (rankType == 0)
                R.drawable.rankings_hot_gift
            else R.drawable.ranking_giver, 0, 0, 0);
            Glide.with(context)
                .load(data.portrait)
                .placeholder(R.drawable.me_img_default_portrait)
                .circleCrop()
                .into(iv_rank_item_header)
            // INVISIBLE rather than GONE keeps the badge's space when the entry is not VIP.
            iv_vip.visibility = if (data.vip) View.VISIBLE else View.INVISIBLE
        }
    }
}
