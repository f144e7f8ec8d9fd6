/**
 * Stand-in for the Kotlin Android Extensions synthetic accessors of layout item_list_get_coin2: the views
 * GetCoinHolder reads through `kotlinx.android.synthetic.main.item_list_get_coin2.view.*`,
 * each looked up by id in the view it is called on.
 */
package kotlinx.android.synthetic.main.item_list_get_coin2.view

import android.view.View
import android.widget.TextView
import com.valtabex.android.R

/**
 * Each accessor here throws on a missing id, while the synthetic property gives null.
 */
val View.txt_get_coins_item_coin_value: TextView get() = findViewById<TextView>(R.id.txt_get_coins_item_coin_value)!!
val View.txt_get_coins_item_info: TextView get() = findViewById<TextView>(R.id.txt_get_coins_item_info)!!
val View.txt_get_coins_item_off: TextView get() = findViewById<TextView>(R.id.txt_get_coins_item_off)!!
val View.txt_get_coins_price: TextView get() = findViewById<TextView>(R.id.txt_get_coins_price)!!
