package com.valtabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.valtabex.android.main.app.ValtabexApplication;
import com.valtabex.android.main.app.greendao.TextMessageEntity;
import com.valtabex.android.main.app.notification.NotificationHelper;
import com.valtabex.android.main.app.utils.DurationUtils;
import com.valtabex.android.main.app.utils.TimeFormatUtils;
import com.valtabex.android.main.contract.MessageContractView;
import com.valtabex.android.main.contract.MessageListView;
import com.valtabex.android.main.mvp.model.MessagesModel;
import com.valtabex.android.main.mvp.model.entity.MessageEntity;
import com.valtabex.android.main.mvp.model.entity.UserEntity;
import com.valtabex.android.main.mvp.presenter.MessagesPresenter;
import com.valtabex.android.main.mvp.presenter.MessagesPresenterFactory;
import com.valtabex.android.main.mvp.presenter.TextChatPresenter;

import io.agora.rtm.RtmClient;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playstore.PlayStore;

/**
 * The message store (greenDAO) as the app fills and reads it: the RTM handler of
 * ValtabexApplication stores what peers send, MessagesPresenter lists one row per peer and
 * TextChatPresenter reads a chat and marks it read; and the time utilities the chat rows show.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private AppHost host;
    private final Map<String, List<Object[]>> calls = new HashMap<>();

    @Before
    public void setUp() {
        RtmClient.resetNetworkForTests();
        NotificationHelper.getInstance(RuntimeEnvironment.getApplication()).unmarkShown("101");
        PlayStore.reset();
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        NotificationHelper.getInstance(RuntimeEnvironment.getApplication()).unmarkShown("102");
        host.stop();
    }

    @Test
    public void receivedMessagesAreListedPerPeerAndMarkedReadWhenTheChatIsRead() {
        host.signIn("sam@example.com");
        PeerClient layla = PeerClient.login("101");
        layla.send("201", "TX" + wire(101, 0, "hello"));
        layla.send("201", "IM" + wire(101, 1, "http://127.0.0.1/files/1/a.png"));
        // Noura's chat is on screen: her message arrives read.
        NotificationHelper.getInstance(RuntimeEnvironment.getApplication()).markShown("102");
        PeerClient.login("102").send("201", "TX" + wire(102, 0, "ahlan"));
        AppHost.waitFor(() -> stored() == 3);

        MessagesPresenter messages = messagesPresenter();
        Map<Integer, MessageEntity> rows = listed(messages);
        assertEquals(0, rows.get(101).getReaded());
        assertEquals("Peer101", rows.get(101).getNick_name());
        assertEquals(1, rows.get(102).getReaded());
        AppHost.waitFor(() -> calls.containsKey("showUser") && calls.get("showUser").size() == 2);
        List<String> names = new ArrayList<>();
        calls.get("showUser").forEach(args -> names.add(((UserEntity) args[0]).getNick_name()));
        assertTrue(names.contains("Layla") && names.contains("Noura"));

        // Reading Layla's chat marks her messages read; the list then shows no unread mark.
        List<TextMessageEntity> history = chat(101);
        assertEquals("a text and an image", 0 + 1, history.get(0).getMessageType() + history.get(1).getMessageType());
        AppHost.waitFor(() -> listed(messages).get(101).getReaded() == 1);

        // Deleting Layla's conversation leaves Noura's.
        messages.deleteMessagesByUser(101);
        AppHost.waitFor(() -> chat(101).isEmpty());
        assertEquals(1, chat(102).size());
    }

    @Test
    public void aGiftBodyIsAGiftIdOtherBodiesAreJsonAndOnlyASignedInUserKeepsThem() {
        host.signIn("sam@example.com");
        PeerClient layla = PeerClient.login("101");
        SPStaticUtils.remove("user_id");
        layla.send("201", "GF1");
        SPStaticUtils.put("user_id", 201);
        layla.send("201", "TXnot json");
        layla.send("201", "GF3");
        layla.send("201", "GF" + wire(101, 2, "4"));
        AppHost.waitFor(() -> chat(101).size() == 2);

        int giftIds = 0;
        for (TextMessageEntity gift : chat(101)) {
            assertEquals(2, gift.getMessageType());
            assertEquals(201, gift.getMeID());
            assertEquals(0, gift.getSelf());
            assertTrue(gift.getTime() > 0);
            giftIds += Integer.parseInt(gift.getMessageInfo());
        }
        assertEquals(7, giftIds);
    }

    @Test
    public void callTimesAndMessageTimesReadAsTheScreensShowThem() {
        assertEquals("00:00", DurationUtils.format(0));
        assertEquals("59:59", DurationUtils.format(3599));
        assertEquals("01:02:05", DurationUtils.format(3725));

        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
            assertEquals("2021-03-04 08:06",
                    com.valtabex.android.main.app.utils.TimeUtils.formatTime(1614834367000L));
        } finally {
            TimeZone.setDefault(zone);
        }

        // A message time shows the hour today, the day this year and the full date before.
        Calendar time = Calendar.getInstance();
        assertEquals(TimeUtils.millis2String(time.getTimeInMillis(), "HH:mm"),
                TimeFormatUtils.formatRelativeTime(time.getTimeInMillis()));
        boolean newYearsDay = time.get(Calendar.DAY_OF_YEAR) == 1;
        time.set(Calendar.MONTH, newYearsDay ? Calendar.DECEMBER : Calendar.JANUARY);
        time.set(Calendar.DAY_OF_MONTH, newYearsDay ? 31 : 1);
        assertEquals(TimeUtils.millis2String(time.getTimeInMillis(), "MM-dd HH:mm"),
                TimeFormatUtils.formatRelativeTime(time.getTimeInMillis()));
        time.add(Calendar.YEAR, -1);
        assertEquals(TimeUtils.millis2String(time.getTimeInMillis(), "yyyy-MM-dd HH:mm"),
                TimeFormatUtils.formatRelativeTime(time.getTimeInMillis()));
    }

    /** A chat message as TextChatPresenter.saveMessageLocally sends it from the peer's app. */
    private static String wire(int from, int type, String info) {
        return "{\"meID\":201,\"userID\":" + from + ",\"self\":0,\"read\":0,\"other_portrait\":\"\","
                + "\"other_nick_name\":\"Peer" + from + "\",\"message_info\":\"" + info + "\",\"during\":0,"
                + "\"message_type\":" + type + ",\"is_vip\":false}";
    }

    private static long stored() {
        return ((ValtabexApplication) RuntimeEnvironment.getApplication()).getDaoSession().getTextMessageEntityDao().count();
    }

    /** The chat with a peer as TextChatPresenter loads it, newest first. */
    @SuppressWarnings("unchecked")
    private List<TextMessageEntity> chat(int peer) {
        calls.remove("showChatHistory");
        new TextChatPresenter(null, view(MessageContractView.class)).loadChatHistory(true, peer);
        AppHost.waitFor(() -> calls.containsKey("showChatHistory"));
        return (List<TextMessageEntity>) calls.get("showChatHistory").get(0)[1];
    }

    private MessagesPresenter messagesPresenter() {
        AppComponent app = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
        return MessagesPresenterFactory.create(() -> new MessagesModel(app.repositoryManager()),
                () -> view(MessageListView.class), app::rxErrorHandler, app::application, app::imageLoader,
                app::appManager).get();
    }

    /** The conversation rows MessagesPresenter shows, by peer. */
    @SuppressWarnings("unchecked")
    private Map<Integer, MessageEntity> listed(MessagesPresenter messages) {
        calls.remove("showMessages");
        messages.loadMessages(true);
        AppHost.waitFor(() -> calls.containsKey("showMessages"));
        Map<Integer, MessageEntity> rows = new HashMap<>();
        for (MessageEntity row : (List<MessageEntity>) calls.get("showMessages").get(0)[1]) {
            rows.put(row.getId(), row);
        }
        return rows;
    }

    /** A presenter's view that keeps the arguments of every call, by method name. */
    private <T> T view(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            calls.computeIfAbsent(method.getName(), k -> new ArrayList<>()).add(args);
            return null;
        }));
    }
}
