/*
 * Binds a list of Anchors to grid cells. RecyclerArrayAdapter keeps the list and calls
 * createItemHolder, which gives every cell a VideoChatItemHolder whatever its view type.
 */
package com.valtabex.android.main.mvp.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.valtabex.android.main.mvp.model.entity.Anchors
import com.valtabex.android.main.mvp.ui.holder.VideoChatItemHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter

/**
 * Video Chat Adapter class: the anchor grid cells of the hot, new, following and audience lists
 */
class VideoChatAdapter(context: Context) : RecyclerArrayAdapter<Anchors>(context) {

    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return VideoChatItemHolder(parent)
    }
}
