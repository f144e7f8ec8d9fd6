/*
 * Binds a received voice message row: for a TextMessageEntity it asks Glide to fetch the content
 * address as a File and gets the other party's portrait and VIP state from the ChatItemListener.
 * It also shows the duration and starts or stops the play animation by status. Taps on the
 * portrait and on the voice bubble are each throttled to one per second and sent to the listener
 * with the row position, the message and the tapped view. Other TextChatType values leave the row
 * untouched.
 */
package com.valtabex.android.main.mvp.ui.holder

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jakewharton.rxbinding3.view.clicks
import com.valtabex.android.R
import com.valtabex.android.main.app.greendao.TextMessageEntity
import com.valtabex.android.main.mvp.model.entity.TextChatType
import com.valtabex.android.main.mvp.ui.listener.ChatItemListener
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_list_chat_voice_receive.view.*
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 聊天语音类型消息 接收
 * */
class ChatVoiceReceiveHolder constructor(p: ViewGroup, private val listener: ChatItemListener) : BaseViewHolder<TextChatType>(p, R.layout.item_list_chat_voice_receive) {
    override fun bindData(data: TextChatType) {
        if(data is TextMessageEntity){
            itemView.run {
                // 预先下载语音文件
                Glide.with(itemView)
                        .asFile()
                        .load(data.getContent())
                        .into(VoiceFileTarget())
                img_chat_item_voice_receive_head
                        .apply {
                            Glide.with(context)
                                    .load(listener.getTargetPortrait())
                                    .placeholder(R.drawable.me_img_default_portrait)
                                    .circleCrop()
                                    .into(img_chat_item_voice_receive_head)
                            // Portrait taps after the first within one second are dropped.
                            this.clicks()
                                    .throttleFirst(1,TimeUnit.SECONDS)
                                    .subscribe(ImageClickConsumer(this, this@ChatVoiceReceiveHolder, data))
                        }
                txt_chat_item_voice_receive_content
                        .apply {
                            // The bubble tap passes itemView, and TextClickConsumer looks the
                            // bubble up from it when the tap arrives.
                            clicks()
                                    .throttleFirst(1,TimeUnit.SECONDS)
                                    .subscribe(TextClickConsumer(itemView, this@ChatVoiceReceiveHolder, data))
                        }
                iv_vip
                        .apply {
                            visibility = if(listener.isTargetVip()){
                                View.VISIBLE
                            } else{
                                View.GONE
                            }
                        }
                // The duration is shown as the number followed by ″, so a duration of 8 shows 8″.
                txt_chat_item_voice_receive_time.text = "${data.getDuration()}″"
                img_chat_item_voice_receive_playanim
                        .apply {
                            // The drawable is read after setImageResource; the safe call skips
                            // start and stop only when it is null.
                            setImageResource(R.drawable.anim_chat_voice_white)
                            (drawable as AnimationDrawable?)
                                    ?.apply {
                                        // Status 3 runs the animation; any other status stops it.
                                        if(data.getStatus() == 3){
                                            start()
                                        } else{
                                            stop()
                                        }
                                    }
                        }
            }

        }
    }

    /**
     * Glide target for the File request; both callbacks are empty and keep no reference to the
     * file.
     */
    class VoiceFileTarget: CustomTarget<File>(){
        override fun onLoadCleared(placeholder: Drawable?) {

        }

        override fun onResourceReady(resource: File, transition: Transition<in File>?) {

        }

    }

    /**
     * Forwards portrait taps with the position read at click time.
     */
    private class ImageClickConsumer(private val view: ImageView, private val holder: ChatVoiceReceiveHolder, private val type: TextChatType): io.reactivex.functions.Consumer<Unit> {
        override fun accept(t: Unit?) {
            holder
                    .listener
                    .onItemViewClick(holder.getDataPosition(), type, view)
        }

    }

    /**
     * Passes the bubble text view found on itemView as the tapped view, so the listener gets the
     * same view the tap came from.
     */
    private class TextClickConsumer(private val itemView: View, private val holder: ChatVoiceReceiveHolder, private val type: TextChatType): io.reactivex.functions.Consumer<Unit> {
        override fun accept(t: Unit?) {
            holder
                    .listener
                    .onItemViewClick(holder.getDataPosition(), type, itemView.txt_chat_item_voice_receive_content)
        }

    }
}
