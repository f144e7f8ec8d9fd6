/**
 * Stand-in for the Kotlin Android Extensions synthetic accessors of layout item_call: the views
 * CallItemHolder reads through `kotlinx.android.synthetic.main.item_call.view.*`,
 * each looked up by id in the view it is called on.
 */
package kotlinx.android.synthetic.main.item_call.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valtabex.android.R

/**
 * Each accessor throws on a missing id, while the synthetic property gives null.
 */
val View.tv_call_during: TextView get() = findViewById<TextView>(R.id.tv_call_during)!!
val View.tv_call_time: TextView get() = findViewById<TextView>(R.id.tv_call_time)!!
val View.tv_item_decoration: ImageView get() = findViewById<ImageView>(R.id.tv_item_decoration)!!
