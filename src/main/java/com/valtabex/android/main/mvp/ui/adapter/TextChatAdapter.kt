/*
 * Drives a chat RecyclerView whose items are TextChatType values: stored messages, time separators
 * and a loading row. getViewType maps each item to one of the numbered types in the class comment,
 * and createItemHolder builds the matching holder. Every message holder gets the same
 * ChatItemListener, so item actions from all rows reach one callback. The two methods must stay in
 * step: each number getViewType returns needs a branch in createItemHolder, or an
 * IllegalArgumentException is thrown.
 */
package com.valtabex.android.main.mvp.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.valtabex.android.main.app.greendao.TextMessageEntity
import com.valtabex.android.main.mvp.model.entity.ChatLoadingEntity
import com.valtabex.android.main.mvp.model.entity.ChatTiemEntity
import com.valtabex.android.main.mvp.model.entity.TextChatType
import com.valtabex.android.main.mvp.ui.holder.ChatGiftReceiveHolder
import com.valtabex.android.main.mvp.ui.holder.ChatGiftSendHolder
import com.valtabex.android.main.mvp.ui.holder.ChatImageReceiveHolder
import com.valtabex.android.main.mvp.ui.holder.ChatImageSendHolder
import com.valtabex.android.main.mvp.ui.holder.ChatLoadingHolder
import com.valtabex.android.main.mvp.ui.holder.ChatTextReceiveHolder
import com.valtabex.android.main.mvp.ui.holder.ChatTextSendHolder
import com.valtabex.android.main.mvp.ui.holder.ChatTiemHolder
import com.valtabex.android.main.mvp.ui.holder.ChatVoiceReceiveHolder
import com.valtabex.android.main.mvp.ui.holder.ChatVoiceSendHolder
import com.valtabex.android.main.mvp.ui.listener.ChatItemListener
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter

/**
 * Text Chat Adapter class
 *
 * 1: 文本（自发）
 * 2: 文本（收到）
 * 3：图片（自发）
 * 4：图片（收到）
 * 5：礼物（自发）
 * 6：礼物（收到）
 * 7：语音（自发）
 * 8：语音（收到）
 * 9：时间文本
 * 10：加载 ProgressBar item
 */
class TextChatAdapter(context: Context, private val listener: ChatItemListener) : RecyclerArrayAdapter<TextChatType>(context) {

    /**
     * For a TextMessageEntity, messageType 0 to 3 picks text, image, gift or voice. A sendType
     * above zero gives the odd "sent" type, and zero or below gives the even "received" type.
     * Example: messageType 2 with sendType 1 gives 5, and messageType 3 with sendType 0 gives 8.
     */
    override fun getViewType(position: Int): Int {
        val msg = getItem(position)
        if (msg is TextMessageEntity) {
            // A messageType outside 0 to 3 matches no branch and reaches the final return 0.
            when(msg.messageType) {
                0 -> {
                    return if (msg.sendType > 0) {
                        1
                    } else {
                        2
                    }
                }

                1 -> {
                    return if (msg.sendType > 0) {
                        3
                    } else {
                        4
                    }
                }

                2 -> {
                    return if (msg.sendType > 0) {
                        5
                    } else {
                        6
                    }
                }

                3 -> {
                    return if (msg.sendType > 0) {
                        7
                    } else {
                        8
                    }
                }
            }
        } else if (msg is ChatTiemEntity) {
            // Time separator rows.
            return 9
        } else if (msg is ChatLoadingEntity) {
            // The loading row with a ProgressBar.
            return 10
        }
        // Type 0 is returned for unmatched messages and for any other TextChatType.
        return 0
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Every holder is typed as BaseViewHolder<TextChatType>, the adapter's item type.
        val holder: BaseViewHolder<TextChatType> = when(viewType) {
            1 -> {
                ChatTextSendHolder(parent, listener)
            }

            2 -> {
                ChatTextReceiveHolder(parent, listener)
            }

            3 -> {
                ChatImageSendHolder(parent, listener)
            }

            4 -> {
                ChatImageReceiveHolder(parent, listener)
            }

            5 -> {
                ChatGiftSendHolder(parent, listener)
            }

            6 -> {
                ChatGiftReceiveHolder(parent, listener)
            }

            7 -> {
                ChatVoiceSendHolder(parent, listener)
            }

            8 -> {
                ChatVoiceReceiveHolder(parent, listener)
            }

            9 -> {
                // The time and loading holders take no listener, since only message rows report
                // item actions.
                ChatTiemHolder(parent)
            }

            10 -> {
                ChatLoadingHolder(parent)
            }

            else -> {
                // Reached for type 0 and for any unmapped number, so every item must be a known
                // kind with messageType 0 to 3.
                throw IllegalArgumentException()
            }
        }
        return holder
    }

}
