/*
 * Shows one received gift: its count prefixed with x, so num 3 reads x3, and its thumbnail loaded
 * by Glide with a loading placeholder.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valtabex.android.R
import com.valtabex.android.main.mvp.model.entity.GiftResponse
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_gift_received.view.*

class GiftReceivedItemHolder(p:ViewGroup):
    BaseViewHolder<GiftResponse>(p, R.layout.item_gift_received) {
    // The lint suppression covers the concatenated count text.
    @SuppressLint("SetTextI18n")
    override fun bindData(data: GiftResponse) {
        with(itemView){
            tv_count.setText("x"+data.num)
            Glide.with(context)
                .load(data.thumb_src)
                .placeholder(R.drawable.bg_gift_loading)
                .into(iv_gift)
        }
    }
}
