/*
 * Implemented by a chat screen and called by its rows. One portrait and VIP pair describes each
 * side, and one click method serves every clickable view, told apart by the view passed in.
 */
package com.valtabex.android.main.mvp.ui.listener;

import android.view.View;

import com.valtabex.android.main.mvp.model.entity.TextChatType;

/**
 * What the chat rows ask of their screen: the portraits and VIP badges of the two people, and the
 * click on a row's view (portrait, picture, voice or resend button).
 */
public interface ChatItemListener {

    String getUserPortrait();

    boolean isVip();

    String getTargetPortrait();

    boolean isTargetVip();

    void onItemViewClick(int position, TextChatType item, View view);
}
