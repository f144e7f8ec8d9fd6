/*
 * Shows Product items in a RecyclerView through RecyclerArrayAdapter, with one GetCoinHolder row
 * layout.
 */
package com.valtabex.android.main.mvp.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.valtabex.android.main.mvp.model.entity.Product
import com.valtabex.android.main.mvp.ui.holder.GetCoinHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter

/**
 * Get Coin Adapter class
 */
class GetCoinAdapter(context: Context) : RecyclerArrayAdapter<Product>(context) {

    /**
     * viewType is ignored, so every row is a GetCoinHolder.
     */
    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return GetCoinHolder(parent)
    }

}
