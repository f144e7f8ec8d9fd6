/**
 * Stand-in for the Kotlin Android Extensions synthetic accessors of layout item_gift_received: the views
 * GiftReceivedItemHolder reads through `kotlinx.android.synthetic.main.item_gift_received.view.*`,
 * each looked up by id in the view it is called on.
 */
package kotlinx.android.synthetic.main.item_gift_received.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valtabex.android.R

/**
 * Each accessor throws on a missing id; synthetic ones give null.
 */
val View.iv_gift: ImageView get() = findViewById<ImageView>(R.id.iv_gift)!!
val View.tv_count: TextView get() = findViewById<TextView>(R.id.tv_count)!!
