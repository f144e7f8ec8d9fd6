/**
 * Stand-in for the Kotlin Android Extensions synthetic accessors of layout item_list_chat_text_send: the views
 * ChatTextSendHolder reads through `kotlinx.android.synthetic.main.item_list_chat_text_send.view.*`,
 * each looked up by id in the view it is called on.
 */
package kotlinx.android.synthetic.main.item_list_chat_text_send.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.valtabex.android.R

/**
 * Each accessor here throws on a missing id, while the generated synthetic property gives null.
 */
val View.img_chat_item_text_send_head: ImageView get() = findViewById<ImageView>(R.id.img_chat_item_text_send_head)!!
val View.img_chat_item_text_send_text_resend: ImageView get() = findViewById<ImageView>(R.id.img_chat_item_text_send_text_resend)!!
val View.iv_vip: ImageView get() = findViewById<ImageView>(R.id.iv_vip)!!
val View.pgb_chat_item_text_send_text: ProgressBar get() = findViewById<ProgressBar>(R.id.pgb_chat_item_text_send_text)!!
val View.txt_chat_item_text_send_content: TextView get() = findViewById<TextView>(R.id.txt_chat_item_text_send_content)!!
