/**
 * Stand-in for the Kotlin Android Extensions synthetic accessors of layout item_call_history: the views
 * CallHistoryItemHolder reads through `kotlinx.android.synthetic.main.item_call_history.view.*`,
 * each looked up by id in the view it is called on.
 */
package kotlinx.android.synthetic.main.item_call_history.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valtabex.android.R

/**
 * Each accessor here throws on a missing id, while the generated synthetic property gives null.
 */
val View.iv_call_history_header: ImageView get() = findViewById<ImageView>(R.id.iv_call_history_header)!!
val View.iv_vip: ImageView get() = findViewById<ImageView>(R.id.iv_vip)!!
val View.tv_call_history_name: TextView get() = findViewById<TextView>(R.id.tv_call_history_name)!!
val View.tv_item_decoration: ImageView get() = findViewById<ImageView>(R.id.tv_item_decoration)!!
val View.tv_time_during: TextView get() = findViewById<TextView>(R.id.tv_time_during)!!
val View.tv_time_text: TextView get() = findViewById<TextView>(R.id.tv_time_text)!!
