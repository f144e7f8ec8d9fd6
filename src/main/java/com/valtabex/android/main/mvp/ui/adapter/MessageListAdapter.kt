/*
 * Shows a mixed list of Entity items with two row layouts. getViewType picks type 0 for a
 * MessageEntity and type 1 for every other Entity. createItemHolder then builds MessageItemHolder
 * for type 0 and CustomMessageItemHolder for type 1.
 */
package com.valtabex.android.main.mvp.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.valtabex.android.main.mvp.model.entity.Entity
import com.valtabex.android.main.mvp.model.entity.MessageEntity
import com.valtabex.android.main.mvp.ui.holder.CustomMessageItemHolder
import com.valtabex.android.main.mvp.ui.holder.MessageItemHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter

/**
 * Message List Adapter class
 */
class MessageListAdapter(context: Context) : RecyclerArrayAdapter<Entity>(context) {

    override fun getViewType(position: Int): Int {
        // The type is chosen by the item's runtime class, so a subclass of MessageEntity also gets
        // type 0.
        if (getItem(position) !is MessageEntity) {
            return 1
        }
        return 0
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when(viewType) {
            1 -> {
                CustomMessageItemHolder(parent)
            }

            0 -> {
                MessageItemHolder(parent)
            }

            else -> {
                CustomMessageItemHolder(parent)
            }
        }
    }
}
