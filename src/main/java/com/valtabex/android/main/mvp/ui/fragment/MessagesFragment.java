/*
 * Shows the conversation list: a pinned official entry followed by one row per chat, with
 * pull-to-refresh, tap to open a chat or the official screen, and long-press to delete a chat.
 * onViewCreated builds the adapter that every later callback uses. initData registers with
 * EventBus and onDestroy unregisters. The first load runs when the base class calls onLazyLoad.
 * After that, the list reloads on an incoming-message event, or on the next onShown once a
 * refresh_msg_list event has set needsRefresh. showMessages and showUser are the view callbacks
 * that put loaded rows and user details into the adapter.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.valtabex.android.R;
import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.greendao.TextMessageEntity;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.MessageListView;
import com.valtabex.android.main.di.DaggerMessagesComponent;
import com.valtabex.android.main.di.MessagesFragmentComponent;
import com.valtabex.android.main.mvp.model.entity.Entity;
import com.valtabex.android.main.mvp.model.entity.MessageCustomEntity;
import com.valtabex.android.main.mvp.model.entity.MessageEntity;
import com.valtabex.android.main.mvp.model.entity.UserEntity;
import com.valtabex.android.main.mvp.presenter.MessagesPresenter;
import com.valtabex.android.main.mvp.ui.activity.CallHistoryActivity;
import com.valtabex.android.main.mvp.ui.activity.OfficialActivity;
import com.valtabex.android.main.mvp.ui.activity.TextChatActivity;
import com.valtabex.android.main.mvp.ui.adapter.MessageListAdapter;
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MessagesFragment extends BaseV2Fragment<MessagesPresenter> implements MessageListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rec_list_messages)
    RecyclerView recListMessage;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_messages_top_bar_bg)
    View barBgView;
    @BindView(R.id.txt_empty)
    TextView emptyTxt;
    @BindView(R.id.txt_messages_call_history)
    TextView callHistoryTxt;

    /**
     * Created in setupRecyclerView; after a reload it holds the official entry at index 0 with
     * MessageEntity rows after it.
     */
    private MessageListAdapter messageListAdapter;
    /**
     * Set by the refresh_msg_list event and consumed by onShown, which reloads once and clears it.
     */
    private boolean needsRefresh = false;

    public static MessagesFragment newInstance() {
        MessagesFragment fragment = new MessagesFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and its listeners are built here, after the base class's onViewCreated;
        // every later callback reads messageListAdapter, so this must run before them.
        setupRecyclerView();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messages, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Paired with the unregister in onDestroy; the @Subscriber methods below only receive
        // events between the two calls.
        EventBus.getDefault().register(this);

        // Moves the top bar background down by the status bar height; the cast requires the view's
        // parent to be a ConstraintLayout, otherwise it throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) barBgView.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        barBgView.setLayoutParams(layoutParams);

        callHistoryTxt.setOnClickListener(v -> {
            ActivityUtils.startActivity(CallHistoryActivity.class);
        });
    }

    private void setupRecyclerView() {

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // This fragment is the refresh listener, so a pull-down calls onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);

        messageListAdapter = new MessageListAdapter(getContext());

        messageListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Negative positions are ignored, so getItem is never called with one.
                if (position < 0) return;
                Entity dataItem = messageListAdapter.getItem(position);

                Intent intent;
                // Tap dispatch by row type: the official entry opens OfficialActivity, a chat row
                // opens TextChatActivity, and any other item type returns without starting
                // anything.
                if (dataItem instanceof MessageCustomEntity) {
                    intent = new Intent(getContext(), OfficialActivity.class);
                } else if (dataItem instanceof MessageEntity) {
                    MessageEntity entity = (MessageEntity) dataItem;
                    // The row is marked read on the in-memory entity and redrawn before the chat
                    // opens, so the list shows it as read at once.
                    entity.setReaded(1);
                    messageListAdapter.notifyItemChanged(position);
                    intent = TextChatActivity.newIntent(getContext(), entity.getId(), entity.getNick_name(), entity.getPortrait(), entity.isIs_vip(), entity.getOnline());
                } else {
                    return;
                }

                startActivity(intent);
            }
        });

        messageListAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                // Returns false for negative positions and for the official entry, leaving the
                // long press unconsumed; true is returned only when the delete dialog is shown.
                if (position < 0) return false;
                boolean needHandle = false;
                Entity dataItem = messageListAdapter.getItem(position);

                if (dataItem instanceof MessageCustomEntity) {
                    // the official entry cannot be deleted
                } else if (dataItem instanceof MessageEntity) {
                    new QMUIDialog.MessageDialogBuilder(getActivity())
                            .setTitle(R.string.tips)
                            .setMessage(R.string.del_chat_record)
                            .addAction(R.string.cancel, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // On delete, the dialog closes, the presenter deletes the chat
                                    // by the other user's id, and the adapter removes the row.
                                    // Both dataItem and position are the values captured when the
                                    // long press opened the dialog.
                                    dialog.dismiss();

                                    MessageEntity entity = (MessageEntity) dataItem;
                                    mPresenter.deleteMessagesByUser(entity.getId());
                                    messageListAdapter.remove(position);
                                    // The empty text becomes visible only when removing this row
                                    // left the adapter with no items.
                                    emptyTxt.setVisibility(messageListAdapter.getAllData().isEmpty() ? View.VISIBLE:View.GONE);
                                }
                            })
                            .create(R.style.DialogTheme2).show();
                    needHandle = true;
                }
                return needHandle;
            }
        });

        // The adapter is attached first, then configRecyclerView applies the LinearLayoutManager.
        recListMessage.setAdapter(messageListAdapter);
        ArmsUtils.configRecyclerView(recListMessage, new LinearLayoutManager(getContext()));
    }

    @Override
    public void onRefresh() {
        // Every current item, the official entry included, goes to loadUsersInfo. showUser is the
        // callback that writes a user's details into the matching row, and hideLoading stops the
        // spinner.
        mPresenter.loadUsersInfo(messageListAdapter.getAllData());
    }

    @Override
    public void onLoadMore() {
        // The only loadMessages(false) call; lazy load, onShown and incoming messages all pass
        // true.
        mPresenter.loadMessages(false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MessagesFragmentComponent.MessagesFragmentComponentBuilder builder = DaggerMessagesComponent.builder();
        builder.appComponent(appComponent);
        builder.messagesModule(this);
        // Builds the Dagger component from AppComponent and this fragment, then inject(this) fills
        // the fragment's injected members.
        builder.build().inject(this);
    }

    @Override
    protected void onLazyLoad() {
        // First visibility: logs, records the message_view_event analytics event and runs a full
        // load.
        LogUtils.eTag(TAG, "onFirstUserVisible");
        AnalyticsManager.getInstance().trackEvent("message_view_event");
        mPresenter.loadMessages(true);
    }

    @Override
    protected void onShown() {
        LogUtils.eTag(TAG, "onUserVisible");
        AnalyticsManager.getInstance().trackEvent("message_view_event");
        // A pending flag triggers one full reload. The flag is cleared first, so later visits do
        // not reload until another refresh_msg_list event sets it.
        if (needsRefresh) {
            needsRefresh = false;
            mPresenter.loadMessages(true);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops the swipe refresh spinner; showLoading has no counterpart.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        MessageUtils.showToast(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showMessages(boolean isReload, List<MessageEntity> messages) {
        // A reload empties the adapter and inserts the official entry first, so it sits at index
        // 0, the position onOfficialMsgReceived writes back to.
        if (isReload) {
            messageListAdapter.clear();
            messageListAdapter.add(new MessageCustomEntity(R.mipmap.ic_launcher, R.string.valtabex_official, 0));
        }
        messageListAdapter.addAll(messages);
        // The flag is true when the batch size is a multiple of 20: 20 or 40 messages give true,
        // 13 give false, and an empty batch gives true as well.
        updateFooter(messages.size() % 20 == 0, messageListAdapter);
        if (isReload) {
            // Only a reload updates the empty text; appended pages leave its visibility unchanged.
            emptyTxt.setVisibility(messageListAdapter.getAllData().isEmpty() ? View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void showUser(UserEntity user) {
        // indexOfFirst returns the index of the first MessageEntity whose id equals the user's id,
        // or -1 when none matches, in which case nothing changes.
        int index = CollectionsKt.indexOfFirst(messageListAdapter.getAllData(), new Function1<Entity, Boolean>() {
            @Override
            public Boolean invoke(Entity entity) {
                return entity instanceof MessageEntity && ((MessageEntity) entity).getId() == user.getUser_id();
            }
        });
        if (index != -1) {
            final MessageEntity entity = (MessageEntity) messageListAdapter.getItem(index);
            entity.setPortrait(user.getPortrait());
            // The boolean online flag is stored on the entity as 1 or 0.
            entity.setOnline(user.is_online() ? 1 : 0);
            entity.setIs_vip(user.is_vip());
            entity.setNick_name(user.getNick_name());

            // Only the matching row is redrawn.
            messageListAdapter.notifyItemChanged(index);
        }
    }

    @Subscriber(tag = "official_push_received")
    private void onOfficialMsgReceived(int unread) {
        // Finds the official entry; if the list holds none, as before the first load, the unread
        // count is dropped.
        Entity item = CollectionsKt.firstOrNull(messageListAdapter.getAllData(), new Function1<Entity, Boolean>() {
            @Override
            public Boolean invoke(Entity entity) {
                return entity instanceof MessageCustomEntity;
            }
        });
        if (item != null) {
            MessageCustomEntity entity = (MessageCustomEntity) item;
            entity.setUnread(unread);
            // update writes the entity back at position 0, where showMessages places the official
            // entry on reload.
            messageListAdapter.update(entity, 0);
        }
    }

    @Subscriber(tag = "on_message_received")
    private void onMessageReceived(TextMessageEntity textMsg) {
        // The message payload is not read; any incoming message triggers a full reload.
        mPresenter.loadMessages(true);
    }

    @Subscriber(tag = "refresh_msg_list")
    private void onRefreshList(boolean refresh) {
        // Only stores the flag; onShown performs the reload, and a false value cancels a pending
        // one.
        needsRefresh = refresh;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, EventBus stops delivering the tagged events to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
