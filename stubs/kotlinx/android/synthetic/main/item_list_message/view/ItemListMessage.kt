/**
 * Stand-in for the Kotlin Android Extensions synthetic accessors of layout item_list_message: the views
 * MessageItemHolder reads through `kotlinx.android.synthetic.main.item_list_message.view.*`,
 * each looked up by id in the view it is called on.
 */
package kotlinx.android.synthetic.main.item_list_message.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valtabex.android.R

/**
 * Each accessor here throws on a missing id, while the generated synthetic property gives null.
 */
val View.iv_message_header: ImageView get() = findViewById<ImageView>(R.id.iv_message_header)!!
val View.iv_vip: ImageView get() = findViewById<ImageView>(R.id.iv_vip)!!
val View.tv_message_name: TextView get() = findViewById<TextView>(R.id.tv_message_name)!!
val View.tv_message_online: TextView get() = findViewById<TextView>(R.id.tv_message_online)!!
val View.tv_message_text: TextView get() = findViewById<TextView>(R.id.tv_message_text)!!
val View.tv_time_text: TextView get() = findViewById<TextView>(R.id.tv_time_text)!!
val View.view_message_unread: View get() = findViewById<View>(R.id.view_message_unread)!!
