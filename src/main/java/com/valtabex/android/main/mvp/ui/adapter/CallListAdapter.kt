/*
 * Shows the same CallHistoryEntity records as the call history list, but draws each row with
 * CallItemHolder.
 */
package com.valtabex.android.main.mvp.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.valtabex.android.main.mvp.model.entity.CallHistoryEntity
import com.valtabex.android.main.mvp.ui.holder.CallItemHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter

/**
 * Call List Adapter class
 */
class CallListAdapter(context: Context) : RecyclerArrayAdapter<CallHistoryEntity>(context) {

    /**
     * viewType is ignored, and every row gets a new CallItemHolder.
     */
    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return CallItemHolder(parent)
    }
}
