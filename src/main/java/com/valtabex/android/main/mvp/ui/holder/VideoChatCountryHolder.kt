/*
 * Row holder for the video-chat country list: BaseViewHolder inflates item_videochat_country and
 * bindData fills it from one entry.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.ViewGroup
import android.widget.TextView
import com.valtabex.android.R
import com.valtabex.android.main.mvp.model.entity.VideoChatCountryEntity
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder

/**
 * One country chip; the selected chip is drawn in the selected state.
 */
class VideoChatCountryHolder(p: ViewGroup) : BaseViewHolder<VideoChatCountryEntity>(p, R.layout.item_videochat_country) {

    /**
     * Looked up once per holder, so each bind of a recycled row only sets text and state.
     */
    private val tvCountry: TextView = itemView.findViewById(R.id.tv_country)

    override fun bindData(data: VideoChatCountryEntity) {
        tvCountry.text = data.country
        tvCountry.isSelected = data.is_select
    }
}
