/*
 * Binds a sent voice chat message to its row. The voice file is requested through Glide into
 * AudioFileTarget, while the sender portrait and VIP badge come from SPStaticUtils values rather
 * than from the message. The message status decides which of the progress bar, resend icon and
 * playback animation are active. Throttled clicks on the content and on the resend icon go through
 * the two consumer classes to the shared ChatItemListener, together with the adapter position and
 * the message.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valtabex.android.R
import com.valtabex.android.main.app.greendao.TextMessageEntity
import com.valtabex.android.main.mvp.model.entity.TextChatType
import com.valtabex.android.main.mvp.ui.listener.ChatItemListener
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.item_list_chat_voice_send.view.*
import java.io.File
import java.util.concurrent.TimeUnit

class ChatVoiceSendHolder(p:ViewGroup, private val listener:ChatItemListener):
    BaseViewHolder<TextChatType>(p, R.layout.item_list_chat_voice_send) {

    override fun bindData(data: TextChatType) {
        // Only TextMessageEntity items are bound; any other TextChatType leaves the row's views as
        // an earlier bind left them.
        if (data is TextMessageEntity) {
            with(itemView) {
                // Passing the item view to Glide.with ties this file request to the lifecycle of
                // the view's host.
                Glide.with(this)
                    .asFile()
                    .load(data.getFileUrl())
                    .into(AudioFileTarget())
                Glide.with(context)
                    .load(SPStaticUtils.getString("user_portrait"))
                    .placeholder(R.drawable.me_img_default_portrait)
                    .circleCrop()
                    .into(img_chat_item_voice_send_head)

                // Status 1 shows the progress bar; every other status hides it.
                pgb_chat_item_voice_send_text.setVisibility(if (data.getStatus() == 1) View.VISIBLE
                    else View.GONE)

                // throttleFirst lets the first click in each one-second window through and drops
                // the rest, so a quick double tap reaches the listener once.
                txt_chat_item_voice_send_content.clicks()
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribe(ContentClickConsumer(this, holder = this@ChatVoiceSendHolder,
                        chatType = data))

                // Status 2 shows the resend icon; every other status hides it.
                img_chat_item_voice_send_text_resend.setVisibility(if (data.getStatus() == 2)
                        View.VISIBLE
                    else View.GONE)
                img_chat_item_voice_send_text_resend.clicks()
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribe(ResendClickConsumer(img_chat_item_voice_send_text_resend,
                        holder = this@ChatVoiceSendHolder, chatType = data))

                // The badge reads the stored user_is_vip flag, not any field of data.
                iv_vip.setVisibility(if (SPStaticUtils.getBoolean("user_is_vip"))
                    View.VISIBLE
                else View.GONE)
                // A duration of 12 is shown as 12″.
                txt_chat_item_voice_send_time.setText(data.getDuration().toString() + "″")
                // The drawable is set again on each bind and cast to AnimationDrawable, so status
                // 3 starts it and any other status stops it at its current frame.
                img_chat_item_voice_send_playanim.setImageResource(R.drawable.anim_chat_voice_black)
                img_chat_item_voice_send_playanim.drawable?.let {
                    val anim = it as AnimationDrawable
                    if (data.getStatus() == 3) anim.start() else anim.stop()
                }
            }
        }
    }

    /**
     * Reports a resend click as onItemViewClick with the holder's current data position, the bound
     * message and the icon view, so the listener can tell which view was tapped.
     */
    class ResendClickConsumer(val view:ImageView, val holder:ChatVoiceSendHolder,
                              val chatType: TextChatType):
        Consumer<Unit> {
        override fun accept(any: Unit) {
            holder.listener.onItemViewClick(holder.getDataPosition(), chatType, view)
        }
    }

    /**
     * view is the whole item view; the content TextView is looked up from it when the click
     * arrives and passed to the listener.
     */
    class ContentClickConsumer(val view:View, val holder:ChatVoiceSendHolder,
                               val chatType: TextChatType): Consumer<Unit> {
        override fun accept(any: Unit) {
            holder.listener.onItemViewClick(holder.getDataPosition(), chatType,
                (view.txt_chat_item_voice_send_content as TextView))
        }
    }

    // Fetches the voice file ahead of time; the loaded file itself is not used here.
    class AudioFileTarget: CustomTarget<File>(){
        override fun onResourceReady(resource: File, transition: Transition<in File>?) {

        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }
    }

}
