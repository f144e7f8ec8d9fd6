/*
 * Binds a payment option row: Glide loads its logo, the title is set, and is_select picks between
 * the selected and normal status backgrounds.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valtabex.android.R
import com.valtabex.android.main.mvp.model.entity.PaySelectEntity
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_list_pay_select.view.*

class PaySelectHolder(p:ViewGroup): BaseViewHolder<PaySelectEntity>(p,
    R.layout.item_list_pay_select) {
    override fun bindData(data: PaySelectEntity) {
        with(itemView){
            Glide.with(context).load(data.logo).into(img_pay_selelct_item_icon)
            txt_pay_select_item_title.setText(data.title)
            // The status background is set on every bind, so changing is_select and rebinding the
            // row updates it.
            img_pay_selelct_item_status.setBackgroundResource(if (data.is_select)
                R.drawable.pay_select_item_slected else R.drawable.pay_select_item_nor)
        }
    }
}
