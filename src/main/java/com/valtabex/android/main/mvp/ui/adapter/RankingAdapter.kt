/*
 * Shows Charming items and passes the rankType given at construction to every RankingHolder, so
 * all rows of one adapter share that ranking type.
 */
package com.valtabex.android.main.mvp.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.valtabex.android.main.mvp.model.entity.Charming
import com.valtabex.android.main.mvp.ui.holder.RankingHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter

/**
 * Ranking Adapter class
 */
class RankingAdapter(context: Context, private val rankType: Int) : RecyclerArrayAdapter<Charming>(context) {

    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Each new holder receives the same rankType as every other row of this adapter.
        return RankingHolder(parent, rankType)
    }

}
