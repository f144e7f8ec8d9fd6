/*
 * Fills one anchor cell of the video-chat list from an Anchors entry. BaseViewHolder inflates
 * item_anchors2 and the views are looked up once, so bindData only sets values on a recycled cell.
 * Every view is set on each bind, so nothing from the previous anchor stays behind.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blongho.country_data.World
import com.bumptech.glide.Glide
import com.valtabex.android.R
import com.valtabex.android.main.mvp.model.entity.Anchors
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder

/**
 * One anchor cell: portrait, online state, name, age (coloured by gender), flag, country and
 * about-me line.
 */
class VideoChatItemHolder(p: ViewGroup) : BaseViewHolder<Anchors>(p, R.layout.item_anchors2) {

    private val ivAvatar: ImageView = itemView.findViewById(R.id.iv_avatar)
    private val tvOnline: TextView = itemView.findViewById(R.id.tv_online)
    private val tvName: TextView = itemView.findViewById(R.id.tv_name)
    private val tvAge: TextView = itemView.findViewById(R.id.tv_age)
    private val ivFlag: ImageView = itemView.findViewById(R.id.iv_flag)
    private val tvNation: TextView = itemView.findViewById(R.id.tv_nation)
    private val tvInfo: TextView = itemView.findViewById(R.id.tv_info)

    override fun bindData(data: Anchors) {
        tvName.text = data.nick_name
        // Both branches set the dot and the text, so a recycled cell never keeps the last state.
        if (data.isOnline_status) {
            tvOnline.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.shape_circle_green, 0, 0, 0)
            tvOnline.setText(R.string.online)
        } else {
            tvOnline.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.shape_circle_gray, 0, 0, 0)
            tvOnline.setText(R.string.offline)
        }
        tvAge.text = data.age.toString()
        // Gender 0 gets the male background, and every other value gets the other one.
        tvAge.setBackgroundResource(if (data.gender == 0) R.drawable.shape_anchor_age_male_bg else R.drawable.shape_anchor_age_bg)
        // The nationality string picks the flag from the country-data library and is also shown as
        // text.
        ivFlag.setImageResource(World.getFlagOf(data.nationality))
        tvNation.text = data.nationality
        tvInfo.text = data.about_me
        // Glide is tied to the cell's context. The default portrait shows while loading and when
        // the portrait fails.
        Glide.with(context)
            .load(data.portrait)
            .placeholder(R.drawable.me_img_default_portrait)
            .error(R.drawable.me_img_default_portrait)
            .into(ivAvatar)
    }
}
