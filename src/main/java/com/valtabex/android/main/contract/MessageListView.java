/*
 * View contract that shows one UserEntity and a list of MessageEntity, the list with a refresh
 * flag.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.mvp.model.entity.MessageEntity;
import com.valtabex.android.main.mvp.model.entity.UserEntity;

import java.util.List;

public interface MessageListView extends IView {
    void showUser(UserEntity user);
    void showMessages(boolean refresh, List<MessageEntity> messages);
}
