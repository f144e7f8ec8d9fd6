/**
 * Stand-in for the Kotlin Android Extensions synthetic accessors of layout item_list_official: the views
 * OfficialHolder reads through `kotlinx.android.synthetic.main.item_list_official.view.*`,
 * each looked up by id in the view it is called on.
 */
package kotlinx.android.synthetic.main.item_list_official.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valtabex.android.R

/**
 * Each accessor here throws on a missing id, while the synthetic property gives null.
 */
val View.img_chat_item_text_receive_head: ImageView get() = findViewById<ImageView>(R.id.img_chat_item_text_receive_head)!!
val View.txt_chat_item_text_receive_content: TextView get() = findViewById<TextView>(R.id.txt_chat_item_text_receive_content)!!
val View.txt_chat_item_time: TextView get() = findViewById<TextView>(R.id.txt_chat_item_time)!!
