/*
 * Shows PrivateVideo items in a RecyclerView through RecyclerArrayAdapter; the constructor
 * parameter infos is the Context handed to the superclass.
 */
package com.valtabex.android.main.mvp.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.valtabex.android.main.mvp.model.entity.PrivateVideo
import com.valtabex.android.main.mvp.ui.holder.PrivateVideoItemHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter

/**
 * Private Video List Adapter class
 */
class PrivateVideoListAdapter(infos: Context) : RecyclerArrayAdapter<PrivateVideo>(infos) {

    /**
     * There is a single view type, so each holder is a PrivateVideoItemHolder.
     */
    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return PrivateVideoItemHolder(parent)
    }
}
