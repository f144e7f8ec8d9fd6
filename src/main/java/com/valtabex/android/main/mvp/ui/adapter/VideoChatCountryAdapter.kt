/*
 * Binds a list of VideoChatCountryEntity items to chips. RecyclerArrayAdapter keeps the list and
 * calls createItemHolder, which gives every chip a VideoChatCountryHolder whatever its view type.
 */
package com.valtabex.android.main.mvp.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.valtabex.android.main.mvp.model.entity.VideoChatCountryEntity
import com.valtabex.android.main.mvp.ui.holder.VideoChatCountryHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter

/**
 * Video Chat Country Adapter class: the country chips above an anchor grid
 */
class VideoChatCountryAdapter(context: Context) : RecyclerArrayAdapter<VideoChatCountryEntity>(context) {

    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return VideoChatCountryHolder(parent)
    }
}
