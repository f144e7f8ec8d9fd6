/*
 * A chat screen driven by TextChatPresenter. initData reads the peer from the intent extras, wires
 * the message list, gift grid, coin list and input controls, then asks for the history and the
 * balance. Outgoing messages are built locally and appended at once. When the presenter later
 * reports a check or upload result, the message is found again by its creation time and its status
 * is updated. The messages list is the single source for the rows: every change calls refreshList,
 * which rebuilds them all. AudioRecorder is a shared singleton that this activity listens to from
 * initData until onDestroy.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.valtabex.android.R;
import com.valtabex.android.main.app.billing.RetryAction;
import com.valtabex.android.main.app.greendao.TextMessageEntity;
import com.valtabex.android.main.app.notification.NotificationHelper;
import com.valtabex.android.main.app.o.AudioRecorder;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.MessageContractView;
import com.valtabex.android.main.di.TextChatActivityComponent;
import com.valtabex.android.main.di.TextChatActivityComponentImpl;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ChatTiemEntity;
import com.valtabex.android.main.mvp.model.entity.CheckMsgResponse;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.MyCoinEntity;
import com.valtabex.android.main.mvp.model.entity.Product;
import com.valtabex.android.main.mvp.model.entity.TextChatType;
import com.valtabex.android.main.mvp.presenter.TextChatPresenter;
import com.valtabex.android.main.mvp.ui.adapter.GetCoinAdapter;
import com.valtabex.android.main.mvp.ui.adapter.TextChatAdapter;
import com.valtabex.android.main.mvp.ui.adapter.VideoGiftListAdapter;
import com.valtabex.android.main.mvp.ui.dailog.DialogHelper;
import com.valtabex.android.main.mvp.ui.dailog.LackCoinDialog;
import com.valtabex.android.main.mvp.ui.listener.ChatItemListener;
import com.valtabex.android.main.mvp.ui.listener.RecordListener;

import org.simple.eventbus.Subscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * One-to-one chat with a user: the stored history, text, picture, voice and gift messages, and the
 * coin balance with its top-up. A text, or an uploaded picture or voice file, is checked with the
 * server first and only then stored, sent over RTM and paid for (TextChatPresenter).
 */
public class TextChatActivity extends BaseV2Activity<TextChatPresenter> implements MessageContractView,
        ChatItemListener, RecordListener, SwipeRefreshLayout.OnRefreshListener {

    /** Passed to loadProducts: the top-up was asked for by a message or by a gift. */
    private static final int CHAT_TYPE_MESSAGE = 0;
    private static final int CHAT_TYPE_GIFT = 1;
    /**
     * Request code for the gallery. onActivityResult handles only this one.
     */
    private static final int REQUEST_PICTURE = 102;
    /** A time row is shown above a message sent more than this long after the one before it. */
    private static final long TIME_ROW_GAP = 5 * 60 * 1000;

    ImageLoader imageLoader;

    /**
     * The peer's id, 0 when the intent lacks it. It filters incoming messages and is the target of
     * every send.
     */
    private int userId;
    private String nickName;
    private String portrait;
    private boolean isVip;
    /**
     * 1 shows online; any other value shows offline.
     */
    private int online;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView chatList;
    private EditText inputEdit;
    private TextView holdTalkTxt;
    private View voiceTipsView;
    private ImageView voiceImage;
    private TextView voiceTxt;
    private View giftPanel;
    private ProgressBar giftLoading;
    private TextView coinTxt;
    private View coinPanel;

    private TextChatAdapter adapter;
    private VideoGiftListAdapter giftAdapter;
    private GetCoinAdapter coinAdapter;
    private LackCoinDialog lackCoinDialog;
    /**
     * Non-null exactly while a loading dialog is shown, so showLoading never stacks a second
     * dialog.
     */
    private DialogFragment loadingDialog;

    /** The conversation, oldest first; the list shows it with time rows between. */
    private final List<TextMessageEntity> messages = new ArrayList<>();
    private final List<GiftResponse> gifts = new ArrayList<>();
    private final List<SkuDetails> skuDetailsList = new ArrayList<>();
    private HashMap<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * The voice message now playing, or null. Its status is 3 while it plays and goes back to 0
     * when playback ends or another voice message is tapped.
     */
    private TextMessageEntity playingMessage;

    /**
     * These keys must match the ones read back in initData.
     */
    public static Intent newIntent(Context context, int id, String nickName, String portrait, boolean isVip, int online) {
        Intent intent = new Intent(context, TextChatActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("nick_name", nickName);
        intent.putExtra("portrait", portrait);
        intent.putExtra("is_vip", isVip);
        intent.putExtra("online", online);
        return intent;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The app component and this activity, as the module, must both be set before build;
        // inject then fills the fields.
        TextChatActivityComponent.Builder builder = TextChatActivityComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.textChatModule(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_text_chat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Defaults when an extra is missing: id 0, online 0 (offline) and not VIP. The name and
        // portrait stay null.
        userId = intent.getIntExtra("id", 0);
        nickName = intent.getStringExtra("nick_name");
        portrait = intent.getStringExtra("portrait");
        isVip = intent.getBooleanExtra("is_vip", false);
        online = intent.getIntExtra("online", 0);

        titleView.setText(nickName);
        TextView onlineTxt = findViewById(R.id.tv_message_online);
        onlineTxt.setText(online == 1 ? R.string.online : R.string.offline);

        refreshLayout = findViewById(R.id.srl_chat_refresh);
        chatList = findViewById(R.id.rec_list_text_chat);
        inputEdit = findViewById(R.id.et_text_chat);
        holdTalkTxt = findViewById(R.id.txt_text_chat_hold_talk);
        voiceTipsView = findViewById(R.id.view_chat_voice_tips_bg);
        voiceImage = findViewById(R.id.iv_voice_image);
        voiceTxt = findViewById(R.id.tv_voice_text);
        giftPanel = findViewById(R.id.constraint_git_panel_root_view);
        giftLoading = findViewById(R.id.pgb_gift_panel_loading);
        coinTxt = findViewById(R.id.tv_rest_coin);
        coinPanel = findViewById(R.id.ll_get_coin);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        adapter = new TextChatAdapter(this, this);
        chatList.setAdapter(adapter);
        ArmsUtils.configRecyclerView(chatList, new LinearLayoutManager(this));

        giftAdapter = new VideoGiftListAdapter(gifts);
        giftAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<GiftResponse>() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull GiftResponse data, int position) {
                // A tap sends the gift right away. The outcome comes back through showGiftResult.
                mPresenter.sendGift(userId, data.getId());
            }
        });
        RecyclerView giftList = findViewById(R.id.rec_list_chat_gift);
        giftList.setAdapter(giftAdapter);
        // Four gifts per row.
        ArmsUtils.configRecyclerView(giftList, new GridLayoutManager(this, 4));

        coinAdapter = new GetCoinAdapter(this);
        // A product is bought through its matching SKU; see buyProduct.
        coinAdapter.setOnItemClickListener(position -> buyProduct(coinAdapter.getItem(position)));
        RecyclerView coinList = findViewById(R.id.rec_list_coin);
        coinList.setAdapter(coinAdapter);
        ArmsUtils.configRecyclerView(coinList, new LinearLayoutManager(this));

        findViewById(R.id.rl_text_chat_send).setOnClickListener(v -> sendText());
        findViewById(R.id.ll_voice).setOnClickListener(v -> switchVoiceInput());
        findViewById(R.id.ll_pic).setOnClickListener(v -> openPictureSelector());
        findViewById(R.id.ll_gift).setOnClickListener(v -> toggleGiftPanel());
        // The recharge button always asks for products with the gift type, whatever prompted it.
        findViewById(R.id.bt_chat_recharge).setOnClickListener(v -> mPresenter.loadProducts(CHAT_TYPE_GIFT));
        // Every touch is consumed here, so the view's own click handling never runs.
        holdTalkTxt.setOnTouchListener(this::onHoldTalkTouch);

        // Because the recorder is a singleton, this replaces any earlier listener, and onDestroy
        // clears it. Countdown, amplitude, finish and playback-completion callbacks land in this
        // activity.
        AudioRecorder.getInstance().setListener(this);
        // With true, the first load replaces the messages and scrolls to the end; see
        // showChatHistory.
        mPresenter.loadChatHistory(true, userId);
        mPresenter.loadCoinBalance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Billing is resumed every time the screen comes back to the front.
        mPresenter.resumeBilling();
        // Messages from this user that arrive while the chat is on screen are stored as read.
        NotificationHelper.getInstance(getApplicationContext()).markShown(String.valueOf(userId));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes onResume's markShown for this user id.
        NotificationHelper.getInstance(getApplicationContext()).unmarkShown(String.valueOf(userId));
    }

    @Override
    protected void onDestroy() {
        AudioRecorder recorder = AudioRecorder.getInstance();
        // An unfinished recording is stopped with quit set to true, the same flag a cancelled
        // touch uses. Playback is stopped and the listener cleared so the singleton no longer
        // calls into this activity.
        if (recorder.isRecording()) {
            recorder.stopRecord(true);
        }
        recorder.stopPlaying();
        recorder.setListener(null);
        if (lackCoinDialog != null) {
            lackCoinDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes whichever bottom panel is open. It leaves the screen only when both
        // are closed.
        if (giftPanel.getVisibility() == View.VISIBLE || coinPanel.getVisibility() == View.VISIBLE) {
            giftPanel.setVisibility(View.GONE);
            coinPanel.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    // ---------------------------------------------------------------- sending

    private TextMessageEntity newMessage(int messageType, String messageInfo) {
        TextMessageEntity entity = new TextMessageEntity();
        // The signed-in user's id is read from shared preferences. The peer's name, portrait and
        // VIP flag are copied onto each message.
        entity.setMeID(SPStaticUtils.getInt("user_id"));
        entity.setUserID(userId);
        entity.setTime(System.currentTimeMillis());
        entity.setMessageType(messageType);
        entity.setMessageInfo(messageInfo);
        // self is 1 for outgoing messages, and findMessage matches only those. Status starts at 1
        // while sending. The results later set 0 on success or 2 on failure.
        entity.setSelf(1);
        entity.setRead(1);
        entity.setOtherNickName(nickName);
        entity.setOtherPortrait(portrait);
        entity.setVip(isVip);
        entity.setStatus(1);
        return entity;
    }

    private void sendText() {
        String text = inputEdit.getText().toString().trim();
        // Input that is empty or only whitespace sends nothing, and the field is left as it is.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        inputEdit.setText("");
        // Type 0 is text. The row appears at once, before the server check answers.
        TextMessageEntity entity = newMessage(0, text);
        addMessage(entity);
        mPresenter.checkAndSendMessage(userId, entity);
    }

    /** A picture or voice message: the file is uploaded first, then sent like a text. */
    private void sendFile(int messageType, String path, int during) {
        // messageInfo stays empty until showFileUploaded fills it with the uploaded address.
        // resend uses that emptiness to tell an unfinished upload from a finished one.
        TextMessageEntity entity = newMessage(messageType, "");
        entity.setImageUrl(path);
        entity.setDuring(during);
        addMessage(entity);
        // The creation time is the key the upload result is matched back by, through findMessage.
        mPresenter.uploadChatFile(entity.getTime(), new File(path));
    }

    private void resend(TextMessageEntity entity) {
        // Back to status 1 (sending) and redrawn without scrolling.
        entity.setStatus(1);
        refreshList(false);
        if (TextUtils.isEmpty(entity.getMessageInfo())) {
            mPresenter.uploadChatFile(entity.getTime(), new File(entity.getLocalPath()));
        } else {
            mPresenter.checkAndSendMessage(userId, entity);
        }
    }

    private void openPictureSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(1)
                .isCamera(false)
                .compress(false)
                .isGif(false)
                .forResult(REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Only the first picked path is used. An empty selection, or a picture without a path,
            // sends nothing. Type 1 is a picture, with duration 0.
            if (!result.isEmpty() && !TextUtils.isEmpty(result.get(0).getPath())) {
                sendFile(1, result.get(0).getPath(), 0);
            }
        }
    }

    // ---------------------------------------------------------------- voice

    private void switchVoiceInput() {
        // A second tap returns to the text field without asking for the permission again.
        if (holdTalkTxt.getVisibility() == View.VISIBLE) {
            holdTalkTxt.setVisibility(View.GONE);
            inputEdit.setVisibility(View.VISIBLE);
            return;
        }
        // The audio permission is asked for only when switching to voice. If it is denied, the
        // text field stays.
        PermissionUtils.permission("android.permission.RECORD_AUDIO")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        inputEdit.setVisibility(View.GONE);
                        holdTalkTxt.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDenied() {
                    }
                })
                .request();
    }

    /** Pressing records, releasing sends; a cancelled touch drops the recording. */
    @SuppressLint("ClickableViewAccessibility")
    private boolean onHoldTalkTouch(View view, MotionEvent event) {
        AudioRecorder recorder = AudioRecorder.getInstance();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Any playing voice message is stopped before recording starts.
                recorder.stopPlaying();
                holdTalkTxt.setText(R.string.release_to_send);
                voiceTxt.setText("");
                voiceTipsView.setVisibility(View.VISIBLE);
                recorder.startRecord();
                return true;
            case MotionEvent.ACTION_UP:
                endRecording(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                endRecording(true);
                return true;
            default:
                // Every action is consumed, including DOWN, so the view keeps receiving the
                // gesture until UP or CANCEL.
                return true;
        }
    }

    private void endRecording(boolean quit) {
        holdTalkTxt.setText(R.string.hold_to_talk);
        voiceTipsView.setVisibility(View.GONE);
        // Only a recording that is still running is stopped. quit true discards it.
        if (AudioRecorder.getInstance().isRecording()) {
            AudioRecorder.getInstance().stopRecord(quit);
        }
    }

    @Override
    public void onCountDown(Long secondsLeft) {
        voiceTxt.setText(getString(R.string.remaining_time, secondsLeft.intValue()));
    }

    /**
     * The alpha is kept within 0.3 to 1.0. For example, amplitude 0 gives 0.3, 3.5 gives 0.65, and
     * 7 or more gives 1.0.
     */
    @Override
    public void onAmplitudeChanged(Double amplitude) {
        // Louder speech shows the microphone more strongly.
        voiceImage.setAlpha((float) Math.max(0.3, Math.min(1.0, 0.3 + amplitude / 10)));
    }

    @Override
    public void onRecordFinished(int durationMs, String path) {
        holdTalkTxt.setText(R.string.hold_to_talk);
        voiceTipsView.setVisibility(View.GONE);
        // Type 3 is voice. The milliseconds are cut to whole seconds, so 4900 ms becomes 4.
        sendFile(3, path, durationMs / 1000);
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // The guard ignores a completion after playVoice has already cleared the playing message.
        if (playingMessage != null) {
            playingMessage.setStatus(0);
            playingMessage = null;
            refreshList(false);
        }
    }

    private void playVoice(TextMessageEntity entity) {
        AudioRecorder recorder = AudioRecorder.getInstance();
        // Tapping the playing message stops it. Tapping another one stops the current message and
        // starts the new one. The reference comparison must happen before playingMessage is
        // cleared.
        boolean same = entity == playingMessage;
        recorder.stopPlaying();
        if (playingMessage != null) {
            playingMessage.setStatus(0);
            playingMessage = null;
        }
        if (!same) {
            playingMessage = entity;
            entity.setStatus(3);
            // The remote file is preferred, with the local path as the fallback when no file
            // address is set.
            recorder.playAudio(TextUtils.isEmpty(entity.getFileUrl()) ? entity.getLocalPath() : entity.getFileUrl());
        }
        refreshList(false);
    }

    // ---------------------------------------------------------------- gifts and coins

    private void toggleGiftPanel() {
        // The coin panel always closes. Opening the gift panel reloads the gifts and the balance
        // every time.
        coinPanel.setVisibility(View.GONE);
        if (giftPanel.getVisibility() == View.VISIBLE) {
            giftPanel.setVisibility(View.GONE);
            return;
        }
        giftPanel.setVisibility(View.VISIBLE);
        mPresenter.loadGiftList();
        mPresenter.loadCoinBalance();
    }

    private void showLackCoin(int chatType) {
        // Created on the first call and reused afterwards. The click handler keeps the chatType
        // given when the dialog was created.
        if (lackCoinDialog == null) {
            lackCoinDialog = new LackCoinDialog(this, v -> {
                lackCoinDialog.dismiss();
                mPresenter.loadProducts(chatType);
            });
        }
        lackCoinDialog.showDialog();
    }

    private void buyProduct(Product product) {
        // Searches the SKUs last delivered by showSkuDetails for the product id. A product without
        // a matching SKU does nothing.
        for (SkuDetails skuDetails : skuDetailsList) {
            if (TextUtils.equals(skuDetails.getSku(), product.getProduct_id())) {
                mPresenter.launchBillingFlow(skuDetails);
                return;
            }
        }
    }

    // ---------------------------------------------------------------- list

    private void addMessage(TextMessageEntity entity) {
        messages.add(entity);
        refreshList(true);
    }

    /** Rebuilds the rows from the messages: a time row before each one that starts a new stretch. */
    private void refreshList(boolean scrollToEnd) {
        // Example with times in minutes: messages at 0, 3 and 10 give the rows time(0), m0, m3,
        // time(10), m10. The gap 3−0 is within 5 minutes, but 10−3 is over it. The first message
        // always gets a time row.
        List<TextChatType> rows = new ArrayList<>();
        long lastTime = 0;
        for (TextMessageEntity message : messages) {
            if (rows.isEmpty() || message.getTime() - lastTime > TIME_ROW_GAP) {
                rows.add(new ChatTiemEntity(message.getTime()));
            }
            lastTime = message.getTime();
            rows.add(message);
        }
        // All rows are replaced on every call, so the adapter's data always mirrors messages.
        adapter.getAllData().clear();
        adapter.addAll(rows);
        if (scrollToEnd && adapter.getCount() > 0) {
            chatList.scrollToPosition(adapter.getCount() - 1);
        }
    }

    private TextMessageEntity findMessage(long time) {
        for (TextMessageEntity message : messages) {
            // Only outgoing messages are matched, so an incoming message with the same time is
            // never picked. Returns null when nothing matches.
            if (message.getSelf() > 0 && message.getTime() == time) {
                return message;
            }
        }
        return null;
    }

    @Override
    public void onRefresh() {
        // With false, an older page is put in front without scrolling.
        mPresenter.loadChatHistory(false, userId);
    }

    /**
     * Received through the event bus under this tag. Only messages between the signed-in user and
     * this peer are added; anything else is ignored.
     */
    @Subscriber(tag = "on_message_received")
    private void onMessageReceived(TextMessageEntity textMsg) {
        if (textMsg.getUserID() == userId && textMsg.getMeID() == SPStaticUtils.getInt("user_id")) {
            addMessage(textMsg);
        }
    }

    // ---------------------------------------------------------------- MessageContractView

    @Override
    public void showChatHistory(boolean dataExists, List<TextMessageEntity> textMessages) {
        refreshLayout.setRefreshing(false);
        // Each page comes newest first and is older than what the list already holds.
        List<TextMessageEntity> page = new ArrayList<>(textMessages);
        Collections.reverse(page);
        // When dataExists is true, the list is replaced and scrolled to the end. Otherwise the
        // page goes before the current messages without scrolling. For example, holding [m5, m6]
        // with page [m4, m3] gives [m3, m4, m5, m6].
        if (dataExists) {
            messages.clear();
        }
        messages.addAll(0, page);
        refreshList(dataExists);
    }

    @Override
    public void showCheckResult(long data, BaseResponse<CheckMsgResponse> castBody) {
        // data is the creation time of the checked message.
        TextMessageEntity entity = findMessage(data);
        if (entity == null) {
            return;
        }
        // Code "0" marks the message sent (status 0). Any other code marks it failed (status 2).
        // "100301" opens the lack-of-coin dialog instead of showing the server's text.
        if ("0".equals(castBody.getCode())) {
            entity.setStatus(0);
        } else {
            entity.setStatus(2);
            if ("100301".equals(castBody.getCode())) {
                showLackCoin(CHAT_TYPE_MESSAGE);
            } else {
                showMessage(castBody.getMsg());
            }
        }
        refreshList(false);
    }

    @Override
    public void showFileUploaded(long time, String src) {
        TextMessageEntity entity = findMessage(time);
        if (entity == null) {
            return;
        }
        // An empty address marks the message failed. A later resend uploads it again, because
        // messageInfo is still empty.
        if (TextUtils.isEmpty(src)) {
            entity.setStatus(2);
            refreshList(false);
        } else {
            // The address becomes the message content, and the message then goes through the same
            // check as a text.
            entity.setMessageInfo(src);
            mPresenter.checkAndSendMessage(userId, entity);
        }
    }

    @Override
    public void showGifts(List<GiftResponse> gifts) {
        giftLoading.setVisibility(View.GONE);
        this.gifts.clear();
        this.gifts.addAll(gifts);
        giftAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGiftResult(int cid, BaseResponse<MyCoinEntity> castBody) {
        // A sent gift is recorded as a type 2 message whose content is the gift id. It is already
        // at status 0 and is saved locally here instead of going through the check. The remaining
        // balance is taken from the response when present.
        if ("0".equals(castBody.getCode())) {
            giftPanel.setVisibility(View.GONE);
            TextMessageEntity entity = newMessage(2, String.valueOf(cid));
            entity.setStatus(0);
            addMessage(entity);
            mPresenter.saveMessageLocally(userId, entity);
            if (castBody.getData() != null) {
                updateCoinBalance(castBody.getData().getRemain_coin());
            }
        } else if ("100301".equals(castBody.getCode())) {
            showLackCoin(CHAT_TYPE_GIFT);
        } else {
            showMessage(castBody.getMsg());
        }
    }

    @Override
    public void updateCoinBalance(int coins) {
        coinTxt.setText(getString(R.string.chat_coin_balance, coins));
    }

    @Override
    public void showProducts(List<Product> products, int cid) {
        // The product list takes the place of the gift panel; onBackPressed closes either one.
        giftPanel.setVisibility(View.GONE);
        coinPanel.setVisibility(View.VISIBLE);
        coinAdapter.clear();
        coinAdapter.addAll(products);
    }

    @Override
    public void showSkuDetails(List<SkuDetails> purchases, int cid) {
        skuDetailsList.clear();
        skuDetailsList.addAll(purchases);
    }

    @Override
    public void showSkuDetailsMap(HashMap<String, SkuDetails> map) {
        skuDetailsMap = map;
    }

    @Override
    public void showRetry(RetryAction retryAction) {
        // Pressing resubmit closes the dialog and runs retryAction. Cancelling the dialog just
        // drops the retry.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle(R.string.tips);
        builder.setMessage(R.string.order_failed_plz_check_network);
        builder.addAction(R.string.resubmit, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int i) {
                dialog.dismiss();
                retryAction.execute();
            }
        });
        builder.setCancelable(true);
        QMUIDialog customDialog = builder.create(R.style.DialogTheme2);
        DialogHelper.showDialog(this, customDialog, true, String.valueOf(System.currentTimeMillis()));
    }

    /** 2: the gift list is loading (shown in its panel); otherwise a loading dialog. */
    @Override
    public void showLoading(int type) {
        if (type == 2) {
            giftLoading.setVisibility(View.VISIBLE);
        } else if (loadingDialog == null) {
            loadingDialog = DialogHelper.showLoading(this);
        }
    }

    @Override
    public void showLoading() {
        // The plain call uses the dialog form.
        showLoading(1);
    }

    @Override
    public void hideLoading() {
        // Hides both loading forms, whichever one was shown.
        giftLoading.setVisibility(View.GONE);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Shown as a toast, while the other screens use MessageUtils.show.
        MessageUtils.showToast(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    // ---------------------------------------------------------------- ChatItemListener

    @Override
    public String getUserPortrait() {
        return portrait;
    }

    @Override
    public boolean isVip() {
        return isVip;
    }

    @Override
    public String getTargetPortrait() {
        return portrait;
    }

    @Override
    public boolean isTargetVip() {
        return isVip;
    }

    @Override
    public void onItemViewClick(int position, TextChatType item, View view) {
        // Negative positions and time rows are ignored; only message rows react.
        if (position < 0 || !(item instanceof TextMessageEntity)) {
            return;
        }
        TextMessageEntity entity = (TextMessageEntity) item;
        // Text, picture and voice rows share the resend, play and head handlers. Any other view
        // does nothing.
        switch (view.getId()) {
            case R.id.img_chat_item_text_send_text_resend:
            case R.id.img_chat_item_img_send_text_resend:
            case R.id.img_chat_item_voice_send_text_resend:
                resend(entity);
                break;
            case R.id.txt_chat_item_voice_send_content:
            case R.id.txt_chat_item_voice_receive_content:
                playVoice(entity);
                break;
            case R.id.img_chat_item_text_receive_head:
            case R.id.img_chat_item_img_receive_head:
            case R.id.img_chat_item_voice_receive_head:
                // The peer's id, name, portrait and online state are passed on; the VIP flag is
                // not.
                Intent intent = new Intent(this, AnchorDetailActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("nick_name", nickName);
                intent.putExtra("portrait", portrait);
                intent.putExtra("online", online);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
