/*
 * Robolectric tests of messaging. They cover peer messages stored in the app's greenDAO table and
 * listed on the home screen's messages tab, pushes that open the chat, texts with their free quota
 * and coin cost, gifts, pictures, voice recordings, coin top-ups through PlayStore, and the
 * official welcome. setUp clears the RTM network, the stored messages, the NotificationHelper
 * singleton and the PlayStore products before a host starts, so no test sees another's state.
 * PeerClient plays the other side: it logs in with an id, sends to 201, and its received list
 * records what reached it. The helpers at the end drive the chat screen and read the table through
 * dao.
 */
package com.valtabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.valtabex.android.main.app.ValtabexApplication;
import com.valtabex.android.main.app.greendao.TextMessageEntity;
import com.valtabex.android.main.app.greendao.TextMessageEntityDao;
import com.valtabex.android.main.app.notification.NotificationHelper;
import com.valtabex.android.main.app.notification.PushMessagingService;
import com.valtabex.android.main.app.o.AudioRecorder;
import com.valtabex.android.main.mvp.model.api.MessageApi;
import com.valtabex.android.main.mvp.model.entity.MessageCheckReq;
import com.valtabex.android.main.mvp.model.entity.MessageEntity;
import com.valtabex.android.main.mvp.ui.activity.HomeActivity;
import com.valtabex.android.main.mvp.ui.activity.OfficialActivity;
import com.valtabex.android.main.mvp.ui.activity.TextChatActivity;
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter;
import com.valtabex.android.main.mvp.ui.widget.xtablayout.XTabLayout;

import io.agora.rtm.RtmClient;

import playstore.PlayStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private AppHost host;

    @Before
    public void setUp() throws ReflectiveOperationException {
        RtmClient.resetNetworkForTests();
        // The table is emptied before the host starts; every count checked later assumes it began
        // at zero.
        dao().deleteAll();
        // The helper keeps the first context it is given; each test has its own application.
        Field helper = NotificationHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        // Setting the static instance field to null by reflection makes the next use build a
        // helper on this test's application.
        helper.set(null, null);
        PlayStore.reset();
        // One product is registered for the top-up test: sku com.valtabex.android_560, type inapp,
        // shown at $4.99.
        PlayStore.addProduct("com.valtabex.android_560", "inapp", "$4.99", 4_990_000);
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aPeerMessageIsStoredAndItsPushOpensTheChatFromTheMessagesTab() {
        host.signIn("sam@example.com");
        PeerClient layla = PeerClient.login("101");
        // json builds a TX body from 101 to 201, and the send is retried until it returns 0.
        AppHost.waitFor(() -> layla.send("201", json("TX", "Hello Sam")) == 0);
        // One stored row shows that the incoming message was saved.
        AppHost.waitFor(() -> dao().count() == 1);

        Intent push = new Intent(RuntimeEnvironment.getApplication(), PushMessagingService.class)
                .putExtra("type", "1").putExtra("title", "Layla").putExtra("body", "Hello Sam");
        // The push carries type "1", a title and a body. The service is started directly, and the
        // test then reads notification id 1.
        Robolectric.buildService(PushMessagingService.class, push).create().startCommand(0, 1);
        Notification notification = shadowOf(notifications()).getNotification(1);
        assertEquals("Hello Sam", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The intent saved in the notification's PendingIntent must target HomeActivity, and the
        // home screen is then launched with that same intent.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tapped.getComponent().getClassName());

        Activity home = host.launch(HomeActivity.class, tapped);
        RecyclerView list = openMessagesTab(home);
        AppHost.waitFor(() -> AppHost.texts(list).containsAll(List.of("Layla", "Hello Sam")));
        // The server's online state reaches the row (rebound when it arrives, so looked up again).
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null && list.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.tv_message_online).getVisibility() == View.VISIBLE);
        // Position 1 is used because position 0 holds the official entry at the head of the list.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity chat = host.follow(home);
        RecyclerView chatList = chat.findViewById(R.id.rec_list_text_chat);
        AppHost.waitFor(() -> AppHost.texts(chatList).contains("Hello Sam"));
        // The chat header must show the online string.
        assertEquals(chat.getString(R.string.online), ((TextView) chat.findViewById(R.id.tv_message_online)).getText().toString());
        // Opening the chat marks its messages read, so the wait ends when no stored row has Read
        // 0.
        AppHost.waitFor(() -> dao().queryBuilder().where(TextMessageEntityDao.Properties.Read.eq(0)).count() == 0);
    }

    @Test
    public void eachPeerHasOneConversationRowAndALongPressDeletesIt() {
        Activity home = host.signIn("sam@example.com");
        PeerClient layla = PeerClient.login("101");
        PeerClient noura = PeerClient.login("102");
        RecyclerView list = home.findViewById(R.id.rec_list_messages);
        // The stored count runs 1, 2, 3 over these calls. The second body is rewritten to come
        // from id 102 under a second name.
        receive(list, layla, json("TX", "first"), 1);
        receive(list, noura, json("TX", "from Noura").replace("101", "102").replace("Layla", "Noura"), 2);
        receive(list, layla, json("TX", "second"), 3);
        openMessagesTab(home);
        RecyclerArrayAdapter<?> rows = (RecyclerArrayAdapter<?>) list.getAdapter();
        // Three rows are the official head plus one row per peer, so the two messages from 101
        // share a single row; the frequency check confirms this.
        AppHost.waitFor(() -> rows.getCount() == 3 && AppHost.texts(list).containsAll(List.of("Layla", "Noura")));
        assertEquals(1, Collections.frequency(AppHost.texts(list), "Layla"));

        // The order of the two peers' rows is not fixed, so the row for 101 is taken as position 1
        // if its id is 101, else position 2.
        int laylaRow = ((MessageEntity) rows.getItem(1)).getId() == 101 ? 1 : 2;
        list.findViewHolderForAdapterPosition(laylaRow).itemView.performLongClick();
        AppHost.idle();
        // The long press opens a dialog, and clickText presses its entry whose text is the delete
        // string.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.delete));
        // Deleting the row removes both of 101's stored messages. One row from 102 remains, and
        // the list drops to 2 rows.
        AppHost.waitFor(() -> dao().count() == 1);
        assertEquals(102, dao().loadAll().get(0).getUserID());
        assertEquals(2, rows.getCount());
    }

    @Test
    public void giftAndJsonBodiesAreStoredForTheSignedInUser() {
        host.signIn("sam@example.com");
        PeerClient layla = PeerClient.login("101");
        // GF3 is a bare gift body with no JSON. The second gift and the text carry the full json
        // body.
        AppHost.waitFor(() -> layla.send("201", "GF3") == 0);
        AppHost.waitFor(() -> layla.send("201", json("GF", "4")) == 0);
        AppHost.waitFor(() -> layla.send("201", json("TX", "Hello Sam")) == 0);
        AppHost.waitFor(() -> dao().count() == 3);

        // Every row must have 201 as receiver and 101 as sender, be incoming (self 0) and unread,
        // and have a positive time.
        for (TextMessageEntity stored : dao().loadAll()) {
            assertEquals(201, stored.getMeID());
            assertEquals(101, stored.getUserID());
            assertEquals(0, stored.getSelf());
            assertEquals(0, stored.getRead());
            assertTrue(stored.getTime() > 0);
        }
        // The bare gift is stored with info "3" and type 2, the same type the JSON gift gets.
        assertEquals(1, dao().queryBuilder().where(TextMessageEntityDao.Properties.Message_info.eq("3"),
                TextMessageEntityDao.Properties.Message_type.eq(2)).count());
        assertEquals(1, dao().queryBuilder().where(TextMessageEntityDao.Properties.Message_info.eq("4"),
                TextMessageEntityDao.Properties.Message_type.eq(2),
                TextMessageEntityDao.Properties.Other_nick_name.eq("Layla")).count());
        // The text is stored with type 0.
        assertEquals(1, dao().queryBuilder().where(TextMessageEntityDao.Properties.Message_info.eq("Hello Sam"),
                TextMessageEntityDao.Properties.Message_type.eq(0)).count());
    }

    @Test
    public void aTextReachesThePeerEvenOfflineAndTheFourthCostsCoinsButAnEmptyOneIsNotSent() {
        host.signIn("sam@example.com");
        Activity chat = host.launch(TextChatActivity.class, chatWithLayla());
        TextView coins = chat.findViewById(R.id.tv_rest_coin);
        // This account starts with 2000 coins.
        AppHost.waitFor(() -> coins.getText().toString().equals("My coins: 2000"));

        // Three spaces must not be sent. The free count only starts dropping with "hi 1".
        send(chat, "   ");
        // Layla is not logged in yet: the network keeps the first text for her.
        sendAndSettle(chat, "hi 1", 2);
        PeerClient layla = PeerClient.login("101");
        AppHost.waitFor(() -> layla.received.size() == 1);
        // The free count goes 3, 2, 1, 0 over the first three texts, and each step is confirmed on
        // the server before the next send.
        sendAndSettle(chat, "hi 2", 1);
        sendAndSettle(chat, "hi 3", 0);
        // The fourth text finds no free message left and costs 10 coins: 2000 - 10 = 1990.
        send(chat, "hi 4");
        AppHost.waitFor(() -> coins.getText().toString().equals("My coins: 1990"));
        // The peer gets all four texts, including the one held while it was offline.
        AppHost.waitFor(() -> layla.received.size() == 4);
        // A received entry starts with the sender id, a colon and the type prefix, as in
        // "201:TX{".
        assertTrue(layla.received.get(3).startsWith("201:TX{"));
        assertTrue(layla.received.get(3).contains("\"message_info\":\"hi 4\""));
        // Four stored rows confirm that the blank text stored nothing.
        assertEquals(4, dao().count());
        assertTrue(AppHost.texts(chat.findViewById(R.id.rec_list_text_chat)).containsAll(List.of("hi 1", "hi 4")));
    }

    @Test
    public void withoutCoinsATextIsRefusedAndTheTopUpStaysUnpaid() {
        host.signIn("no-coins@example.com");
        PeerClient layla = PeerClient.login("101");
        Activity chat = host.launch(TextChatActivity.class, chatWithLayla());
        for (int i = 1; i <= 3; i++) {
            // For i from 1 to 3, the free count left is 3 - i: 2, 1, 0.
            sendAndSettle(chat, "hi " + i, 3 - i);
        }
        // The fourth text needs coins this account lacks. A dialog shows, the peer still has 3
        // messages and no fourth row is stored.
        send(chat, "hi 4");
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, layla.received.size());
        assertEquals(3, dao().count());

        // btn_ok on that dialog opens the coin products inside the chat.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        RecyclerView products = chat.findViewById(R.id.rec_list_coin);
        AppHost.waitFor(() -> products.getAdapter().getItemCount() > 0);
        // The first product is 560 coins; its billing flow stays unpaid until the store is paid.
        TextView coins = chat.findViewById(R.id.tv_rest_coin);
        // The click and the payment are retried together until payPendingFlow returns true. Until
        // then the balance must still read 0.
        AppHost.waitFor(() -> {
            products.findViewHolderForAdapterPosition(0).itemView.performClick();
            AppHost.idle();
            assertEquals("My coins: 0", coins.getText().toString());
            return payPendingFlow("com.valtabex.android_560");
        });
        // The paid product adds 560 coins to a balance of 0.
        AppHost.waitFor(() -> coins.getText().toString().equals("My coins: 560"));

        // Back closes the coin panel; the refused text, last in the chat, can now be sent again.
        chat.onBackPressed();
        RecyclerView chatList = chat.findViewById(R.id.rec_list_text_chat);
        int last = chatList.getAdapter().getItemCount() - 1;
        chatList.scrollToPosition(last);
        // The refused text is the last item. It is scrolled into view first because only bound
        // rows have a view holder.
        AppHost.waitFor(() -> chatList.findViewHolderForAdapterPosition(last) != null);
        View failed = chatList.findViewHolderForAdapterPosition(last).itemView;
        assertTrue(AppHost.texts(failed).contains("hi 4"));
        failed.findViewById(R.id.img_chat_item_text_send_text_resend).performClick();
        AppHost.waitFor(() -> layla.received.size() == 4);
        // The resend spends coins from the new balance: 560 - 10 = 550. The peer's count reaches
        // 4.
        AppHost.waitFor(() -> coins.getText().toString().equals("My coins: 550"));
    }

    /**
     * Returns whether completePurchase went through for sku. An IllegalStateException counts as no
     * pending flow yet, so the caller's wait can try again.
     */
    private static boolean payPendingFlow(String sku) {
        try {
            PlayStore.completePurchase(sku);
            return true;
        } catch (IllegalStateException notLaunched) {
            return false;
        }
    }

    @Test
    public void aGiftFromTheChatCostsItsWorthAndReachesThePeer() {
        host.signIn("sam@example.com");
        PeerClient layla = PeerClient.login("101");
        Activity chat = host.launch(TextChatActivity.class, chatWithLayla());
        TextView coins = chat.findViewById(R.id.tv_rest_coin);
        AppHost.waitFor(() -> coins.getText().toString().equals("My coins: 2000"));
        // Opening the gift panel loads the balance again; the gift is sent once that has arrived.
        coins.setText("");
        chat.findViewById(R.id.ll_gift).performClick();
        RecyclerView gifts = chat.findViewById(R.id.rec_list_chat_gift);
        // The gift panel must list five gifts.
        AppHost.waitFor(() -> gifts.getAdapter().getItemCount() == 5 && coins.getText().toString().equals("My coins: 2000"));

        // The first gift costs 10 coins (2000 to 1990) and goes out as a GF message. It is stored
        // as type 2 with info "1" and self 1.
        gifts.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.waitFor(() -> coins.getText().toString().equals("My coins: 1990"));
        AppHost.waitFor(() -> layla.received.size() == 1);
        assertTrue(layla.received.get(0).startsWith("201:GF{"));
        assertEquals(1, dao().queryBuilder().where(TextMessageEntityDao.Properties.Message_type.eq(2),
                TextMessageEntityDao.Properties.Message_info.eq("1"), TextMessageEntityDao.Properties.Self.eq(1)).count());
    }

    @Test
    public void aPictureAndAVoiceRecordingAreUploadedAndSent() throws Exception {
        host.signIn("sam@example.com");
        PeerClient layla = PeerClient.login("101");
        Activity chat = host.launch(TextChatActivity.class, chatWithLayla());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png");
        // write fills the picture with eight fixed bytes.
        write(picture);
        chat.findViewById(R.id.ll_pic).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker is answered by hand with RESULT_OK and the picture's file URI.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppHost.waitFor(() -> layla.received.size() == 1);
        // IM marks a picture. The stored info is a URL under the server's files/ path, so the
        // upload finished before the message was stored.
        assertTrue(layla.received.get(0).startsWith("201:IM{"));
        assertTrue(dao().queryBuilder().where(TextMessageEntityDao.Properties.Message_type.eq(1)).unique()
                .getMessageInfo().startsWith(host.server.url() + "files/"));

        // RECORD_AUDIO is granted before voice mode is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.ll_voice).performClick();
        AppHost.idle();
        View holdToTalk = chat.findViewById(R.id.txt_text_chat_hold_talk);
        assertEquals(View.VISIBLE, holdToTalk.getVisibility());
        // The microphone and the decoder: the recording's bytes and a 3 s length.
        String recording = recordingFile();
        // The info is registered for the recorder's own path, so the shadow player reports 3000 ms
        // for that file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(3000, 0));
        touch(holdToTalk, MotionEvent.ACTION_DOWN);
        // The bytes are written between the down and the up, while the recording is in progress.
        // The up then finishes the recording and sends it.
        write(new File(recording));
        touch(holdToTalk, MotionEvent.ACTION_UP);
        AppHost.waitFor(() -> layla.received.size() == 2);
        assertTrue(layla.received.get(1).startsWith("201:VO{"));
        // 3000 ms is sent as during 3, in whole seconds.
        assertTrue(layla.received.get(1).contains("\"during\":3"));
        // The voice message is stored as type 3 with the uploaded URL.
        assertTrue(dao().queryBuilder().where(TextMessageEntityDao.Properties.Message_type.eq(3)).unique()
                .getMessageInfo().startsWith(host.server.url() + "files/"));
    }

    @Test
    public void aNewUserFindsTheWelcomeInTheOfficialMessages() {
        Activity home = host.signIn("new-user@example.com");
        RecyclerView list = openMessagesTab(home);
        // For a new account, the valtabex_official entry is at position 0, and the welcome text is
        // inside it.
        AppHost.waitFor(() -> AppHost.texts(list).contains(home.getString(R.string.valtabex_official)));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity official = host.follow(home);
        assertTrue(official instanceof OfficialActivity);
        AppHost.waitFor(() -> AppHost.texts(official.findViewById(R.id.rlv_official_list))
                .contains("Welcome to Valtabex! Say hello to someone new today."));
    }

    /**
     * A peer message the app stores as its count-th; each one reloads the list, so the next comes once that reload
     * has rebuilt the list, headed by a new official entry.
     */
    private static void receive(RecyclerView list, PeerClient peer, String body, int count) {
        // head is the item at position 0 before the send, or null on an empty list. A different
        // object at position 0 afterwards shows the list was rebuilt after the new message.
        RecyclerArrayAdapter<?> rows = (RecyclerArrayAdapter<?>) list.getAdapter();
        Object head = rows.getCount() == 0 ? null : rows.getItem(0);
        AppHost.waitFor(() -> peer.send("201", body) == 0);
        // The wait needs the stored count to equal count exactly, so calls must pass 1, 2, 3 in
        // order on a table that started empty.
        AppHost.waitFor(() -> dao().count() == count && rows.getCount() > 0 && rows.getItem(0) != head);
    }

    /** What the peer's app sends: the type prefix and the message as the receiver stores it. */
    private static String json(String prefix, String info) {
        // message_type is 2 for GF and 0 for other prefixes. info is inserted without escaping, so
        // it must not contain quotes. For example, json("TX", "hi") gives
        // TX{...,"message_info":"hi","message_type":0,...}.
        return prefix + "{\"meID\":201,\"userID\":101,\"self\":0,\"read\":0,\"other_nick_name\":\"Layla\","
                + "\"other_portrait\":\"\",\"message_info\":\"" + info + "\",\"message_type\":"
                + (prefix.equals("GF") ? 2 : 0) + ",\"is_vip\":false}";
    }

    /** Sends a text and waits until the server has counted it: the free messages left drop to freeLeft. */
    private static void sendAndSettle(Activity chat, String text, int freeLeft) {
        send(chat, text);
        // The quota is read from the server with checkMessage for peer 101, and the wait ends when
        // getFree_count equals freeLeft.
        MessageApi api = ArmsUtils.obtainAppComponentFromContext(chat).repositoryManager().obtainRetrofitService(MessageApi.class);
        AppHost.waitFor(() -> api.checkMessage(new MessageCheckReq(101)).blockingFirst().getData().getFree_count() == freeLeft);
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_text_chat)).setText(text);
        chat.findViewById(R.id.rl_text_chat_send).performClick();
        // idle after the click lets what the click posted on the main looper run before the caller
        // checks anything.
        AppHost.idle();
    }

    private static Intent chatWithLayla() {
        // An intent for a chat with peer 101 named Layla. Its other arguments are passed as they
        // stand.
        return TextChatActivity.newIntent(RuntimeEnvironment.getApplication(), 101, "Layla", "", false, 1);
    }

    private static RecyclerView openMessagesTab(Activity home) {
        XTabLayout tabs = home.findViewById(R.id.xtab_home);
        // Index 2 is the third of the three home tabs and holds rec_list_messages.
        tabs.getTabAt(2).select();
        AppHost.idle();
        return home.findViewById(R.id.rec_list_messages);
    }

    private static void clickText(View root, String text) {
        // Like click in MeTest, every matching TextView in the tree is pressed, not just the
        // first.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Both event times are now. The position is 0,0 and there is no meta state, which is
        // enough for a press on the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
        AppHost.idle();
    }

    private static void write(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Any few bytes will do: the picture and the recording only need to be non-empty
            // files.
            out.write(new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
        }
    }

    /** The file the recorder records into (named when the recorder was first made). */
    private static String recordingFile() throws ReflectiveOperationException {
        Field path = AudioRecorder.class.getDeclaredField("filePath");
        path.setAccessible(true);
        // filePath is read by reflection from the AudioRecorder singleton, so the test writes its
        // bytes to the same path the recorder uses.
        return (String) path.get(AudioRecorder.getInstance());
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static TextMessageEntityDao dao() {
        // The table belongs to the running application's DAO session. Each test has its own
        // application, so it is looked up on every call.
        return ((ValtabexApplication) RuntimeEnvironment.getApplication()).getDaoSession().getTextMessageEntityDao();
    }
}
