/*
 * Binds a MessageCustomEntity row: a circular-cropped icon loaded by Glide, the title as the name,
 * and an unread dot.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valtabex.android.R
import com.valtabex.android.main.mvp.model.entity.Entity
import com.valtabex.android.main.mvp.model.entity.MessageCustomEntity
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_list_message_custom.view.*

class CustomMessageItemHolder(p:ViewGroup): BaseViewHolder<Entity>(p,
    R.layout.item_list_message_custom) {

    override fun bindData(data: Entity) {
        // The cast throws ClassCastException if the adapter passes any other Entity subtype.
        with(data as MessageCustomEntity){
            with(itemView){
                Glide.with(context).load(icon).circleCrop().into(img_message_icon)
                tv_message_name.setText(title)
                // Any positive unread count shows the dot; zero or a negative count hides it.
                view_message_unread.setVisibility(if (unread > 0) View.VISIBLE
                else View.GONE)
            }
        }
    }
}
