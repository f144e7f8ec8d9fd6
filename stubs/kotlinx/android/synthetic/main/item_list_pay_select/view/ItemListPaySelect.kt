/**
 * Stand-in for the Kotlin Android Extensions synthetic accessors of layout item_list_pay_select: the views
 * PaySelectHolder reads through `kotlinx.android.synthetic.main.item_list_pay_select.view.*`,
 * each looked up by id in the view it is called on.
 */
package kotlinx.android.synthetic.main.item_list_pay_select.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valtabex.android.R

/**
 * Each accessor here throws on a missing id, while the synthetic property gives null.
 */
val View.img_pay_selelct_item_icon: ImageView get() = findViewById<ImageView>(R.id.img_pay_selelct_item_icon)!!
val View.img_pay_selelct_item_status: ImageView get() = findViewById<ImageView>(R.id.img_pay_selelct_item_status)!!
val View.txt_pay_select_item_title: TextView get() = findViewById<TextView>(R.id.txt_pay_select_item_title)!!
