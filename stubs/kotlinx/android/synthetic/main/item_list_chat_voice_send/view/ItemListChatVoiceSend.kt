/**
 * Stand-in for the Kotlin Android Extensions synthetic accessors of layout item_list_chat_voice_send: the views
 * ChatVoiceSendHolder reads through `kotlinx.android.synthetic.main.item_list_chat_voice_send.view.*`,
 * each looked up by id in the view it is called on.
 */
package kotlinx.android.synthetic.main.item_list_chat_voice_send.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.valtabex.android.R

/**
 * Each accessor here throws on an id missing from the view, while the generated synthetic property
 * gives null and fails only where it is used.
 */
val View.img_chat_item_voice_send_head: ImageView get() = findViewById<ImageView>(R.id.img_chat_item_voice_send_head)!!
val View.img_chat_item_voice_send_playanim: ImageView get() = findViewById<ImageView>(R.id.img_chat_item_voice_send_playanim)!!
val View.img_chat_item_voice_send_text_resend: ImageView get() = findViewById<ImageView>(R.id.img_chat_item_voice_send_text_resend)!!
val View.iv_vip: ImageView get() = findViewById<ImageView>(R.id.iv_vip)!!
val View.pgb_chat_item_voice_send_text: ProgressBar get() = findViewById<ProgressBar>(R.id.pgb_chat_item_voice_send_text)!!
val View.txt_chat_item_voice_send_content: TextView get() = findViewById<TextView>(R.id.txt_chat_item_voice_send_content)!!
val View.txt_chat_item_voice_send_time: TextView get() = findViewById<TextView>(R.id.txt_chat_item_voice_send_time)!!
