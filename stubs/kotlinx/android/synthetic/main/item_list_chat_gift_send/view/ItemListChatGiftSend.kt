/**
 * Stand-in for the Kotlin Android Extensions synthetic accessors of layout item_list_chat_gift_send: the views
 * ChatGiftSendHolder reads through `kotlinx.android.synthetic.main.item_list_chat_gift_send.view.*`,
 * each looked up by id in the view it is called on.
 */
package kotlinx.android.synthetic.main.item_list_chat_gift_send.view

import android.view.View
import android.widget.ImageView
import com.valtabex.android.R

/**
 * Each accessor here throws on a missing id, while the synthetic property gives null.
 */
val View.img_chat_item_gift_send_head: ImageView get() = findViewById<ImageView>(R.id.img_chat_item_gift_send_head)!!
val View.img_chat_item_gift_send_icon: ImageView get() = findViewById<ImageView>(R.id.img_chat_item_gift_send_icon)!!
val View.iv_vip: ImageView get() = findViewById<ImageView>(R.id.iv_vip)!!
