/*
 * Binds a compact call row that shows only the time and duration, with no avatar or name.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.View
import android.view.ViewGroup
import com.valtabex.android.R
import com.valtabex.android.main.mvp.model.entity.CallHistoryEntity
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_call.view.*

class CallItemHolder(p: ViewGroup) : BaseViewHolder<CallHistoryEntity>(p, R.layout.item_call) {
    override fun bind(data: CallHistoryEntity) {
        itemView.apply {
            tv_call_time.apply { text = data.getTime() }
            tv_call_during.text = data.getTimeDuring()
            // As in the call history row, the divider is hidden only at data position 0.
            tv_item_decoration.visibility = if (getDataPosition() == 0) View.GONE else View.VISIBLE
        }
    }
}
