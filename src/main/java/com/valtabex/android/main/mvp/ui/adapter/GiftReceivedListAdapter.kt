/*
 * Shows GiftResponse items in a RecyclerView through RecyclerArrayAdapter, using
 * GiftReceivedItemHolder for every row.
 */
package com.valtabex.android.main.mvp.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.valtabex.android.main.mvp.model.entity.GiftResponse
import com.valtabex.android.main.mvp.ui.holder.GiftReceivedItemHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter

/**
 * Gift Received List Adapter class
 */
class GiftReceivedListAdapter (context: Context) : RecyclerArrayAdapter<GiftResponse>(context) {

    /**
     * There is a single view type, so each holder is a GiftReceivedItemHolder built for the given
     * parent.
     */
    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return GiftReceivedItemHolder(parent)
    }
}
