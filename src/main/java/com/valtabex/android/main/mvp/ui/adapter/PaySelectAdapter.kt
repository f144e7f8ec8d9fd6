/*
 * Shows PaySelectEntity options in a RecyclerView through RecyclerArrayAdapter, with one
 * PaySelectHolder layout for all rows.
 */
package com.valtabex.android.main.mvp.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.valtabex.android.main.mvp.model.entity.PaySelectEntity
import com.valtabex.android.main.mvp.ui.holder.PaySelectHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter

/**
 * Pay Select Adapter class
 */
class PaySelectAdapter (context: Context) : RecyclerArrayAdapter<PaySelectEntity>(context) {

    /**
     * viewType is ignored, and each row is a new PaySelectHolder.
     */
    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return PaySelectHolder(parent)
    }

}
