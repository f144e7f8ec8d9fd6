/*
 * Shows OfficialEntity items in a RecyclerView through RecyclerArrayAdapter, drawing every row
 * with OfficialHolder.
 */
package com.valtabex.android.main.mvp.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.valtabex.android.main.mvp.model.entity.OfficialEntity
import com.valtabex.android.main.mvp.ui.holder.OfficialHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter

/**
 * Official Adapter class
 */
class OfficialAdapter(context: Context) : RecyclerArrayAdapter<OfficialEntity>(context) {

    /**
     * There is a single view type, so every new holder is an OfficialHolder built for the given
     * parent.
     */
    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return OfficialHolder(parent)
    }

}
