/*
 * Holds the static builders that the Chat factories delegate to. They make an empty message
 * ArrayList, an adapter around a given list, and a LinearLayoutManager bound to the GiftView's
 * activity.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.app.greendao.TextMessageEntity;
import com.valtabex.android.main.contract.GiftContract;
import com.valtabex.android.main.mvp.ui.adapter.VideoTextChatListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatProvidersModule {

    @ActivityScope
    static RecyclerView.LayoutManager provideLayoutManager(GiftContract.GiftView view) {
        // The one-argument constructor gives a vertical, non-reversed list. That matches the
        // explicit VERTICAL, false form used by the other modules.
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    static VideoTextChatListAdapter provideAdapter(List<TextMessageEntity> list) {
        return new VideoTextChatListAdapter(list);
    }

    @ActivityScope
    static List<TextMessageEntity> provideList() {
        return new ArrayList<>();
    }
}
