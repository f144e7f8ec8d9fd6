/**
 * Stand-in for the Kotlin Android Extensions synthetic accessors of layout item_list_message_custom: the views
 * CustomMessageItemHolder reads through `kotlinx.android.synthetic.main.item_list_message_custom.view.*`,
 * each looked up by id in the view it is called on.
 */
package kotlinx.android.synthetic.main.item_list_message_custom.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valtabex.android.R

/**
 * Each accessor here throws on a missing id, while the synthetic property gives null.
 */
val View.img_message_icon: ImageView get() = findViewById<ImageView>(R.id.img_message_icon)!!
val View.tv_message_name: TextView get() = findViewById<TextView>(R.id.tv_message_name)!!
val View.view_message_unread: View get() = findViewById<View>(R.id.view_message_unread)!!
