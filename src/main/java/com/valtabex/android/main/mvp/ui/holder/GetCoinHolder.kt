/*
 * Binds one Product to a coin purchase row showing the coin amount, a title chosen by language, a
 * price and an optional discount badge.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valtabex.android.R
import com.valtabex.android.main.app.n.LanguageManager
import com.valtabex.android.main.mvp.model.entity.Product
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_list_get_coin2.view.*

class GetCoinHolder(p:ViewGroup): BaseViewHolder<Product>(p, R.layout.item_list_get_coin2) {

    @SuppressLint("SetTextI18n")
    override fun bindData(data: Product) {
        with(itemView){
            // The casts fix the synthetic view properties as TextView so setText and getText can
            // be called; they throw if the layout uses other view types.
            val txt_get_coins_item_coin_value = txt_get_coins_item_coin_value as TextView
            val txt_get_coins_item_info = txt_get_coins_item_info as TextView
            val txt_get_coins_price = txt_get_coins_price as TextView
            val txt_get_coins_item_off = txt_get_coins_item_off as TextView
            txt_get_coins_item_coin_value.setText(data.coin.toString())
            // languageIndex 1 selects title_ar; any other index selects title_en.
            txt_get_coins_item_info.setText(if (LanguageManager.getInstance().languageIndex == 1)
                    data.title_ar else data.title_en)
            // The check reads back the text just set, so a null or empty title hides the info view
            // while INVISIBLE still keeps its space.
            txt_get_coins_item_info.setVisibility(if (TextUtils.isEmpty(txt_get_coins_item_info.getText())) View.INVISIBLE
            else View.VISIBLE)

            // A non-empty original_price is shown as given; otherwise usd_price gets a prefix, so
            // 4.99 shows as USD$4.99.
            txt_get_coins_price.setText(if (TextUtils.isEmpty(data.original_price)) "USD$" + data.usd_price
            else data.original_price)

            txt_get_coins_item_off.setVisibility(if (data.discount == 0)  View.GONE else  View.VISIBLE)
            // A discount of 15 renders as two lines: 15% and then the percent_off string.
            if (data.discount != 0) {
                txt_get_coins_item_off.setText(data.discount.toString() + "%\n" + txt_get_coins_item_off.getContext().getString(R.string.percent_off))
            }
        }
    }
}
