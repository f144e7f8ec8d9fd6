/*
 * Binds a private video or photo tile: type picks the overlay icon, and the cover is either the
 * real thumbnail or a blurred placeholder.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.ViewGroup
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.valtabex.android.R
import com.valtabex.android.main.mvp.model.entity.PrivateVideo
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_private_video2.view.*

class PrivateVideoItemHolder(itemView: ViewGroup): BaseViewHolder<PrivateVideo>(itemView,
    R.layout.item_private_video2) {
    override fun bindData(data: PrivateVideo) {
        with(itemView){
            // Type 1 gets the play icon; every other type gets the photo icon.
            iv_play_icon.setBackgroundResource(if (data.type == 1) R.drawable.private_play_icon else R.drawable.private_photo_icon)
            // The thumbnail loads when the stored user_is_vip flag is set or the item is not
            // locked. A locked item for a non-VIP user shows private_blurry_bg instead.
            val drawReq = if (SPStaticUtils.getBoolean("user_is_vip") || data.isLocked.not())
                    Glide.with(context).load(data.thumb)
                    .placeholder(R.drawable.private_video_photo_loading)
                else Glide.with(context).load(R.drawable.private_blurry_bg)
            drawReq.into(iv_cover)
        }
    }
}
