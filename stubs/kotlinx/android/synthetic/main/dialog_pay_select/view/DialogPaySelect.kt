/**
 * Stand-in for the Kotlin Android Extensions synthetic accessors of layout dialog_pay_select: the views
 * PaySelectDialog reads through `kotlinx.android.synthetic.main.dialog_pay_select.view.*`,
 * each looked up by id in the view it is called on.
 */
package kotlinx.android.synthetic.main.dialog_pay_select.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.valtabex.android.R

/**
 * Each accessor here throws on an id missing from the view, while the generated synthetic property
 * gives null and fails only where it is used.
 */
val View.img_pay_selelct_icon: ImageView get() = findViewById<ImageView>(R.id.img_pay_selelct_icon)!!
val View.progress_bar: ProgressBar get() = findViewById<ProgressBar>(R.id.progress_bar)!!
val View.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val View.txt_pay_select_free: TextView get() = findViewById<TextView>(R.id.txt_pay_select_free)!!
val View.txt_pay_select_pay_now: TextView get() = findViewById<TextView>(R.id.txt_pay_select_pay_now)!!
val View.txt_pay_select_price: TextView get() = findViewById<TextView>(R.id.txt_pay_select_price)!!
val View.txt_pay_select_values: TextView get() = findViewById<TextView>(R.id.txt_pay_select_values)!!
