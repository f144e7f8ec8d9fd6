/*
 * Drives the app's video calls from end to end against an in-process API server and simulated
 * messaging network: placing, refusing, canceling, answering and billing calls, the busy line, the
 * background notification, gifts and top-ups, in-call chat and the blur switch, peer hang-up,
 * per-minute heartbeats and the call history. Each test signs a user in through `AppHost`, creates
 * `Peer` objects that log other users into the simulated messaging network, and then clicks
 * through activities, following each started activity with `host.follow`. Assertions poll with
 * `AppHost.waitFor`, because server answers and peer callbacks arrive asynchronously. Static call
 * state, the simulated network and the fake store are reset before every test, so tests do not see
 * each other's calls.
 */
package com.valtabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jess.arms.utils.ArmsUtils;
import com.valtabex.android.main.app.call.CallStateManager;
import com.valtabex.android.main.app.call.LocalInvitationHolder;
import com.valtabex.android.main.app.call.RemoteInvitationHolder;
import com.valtabex.android.main.app.utils.ConstantClassField;
import com.valtabex.android.main.mvp.model.api.UserService;
import com.valtabex.android.main.mvp.model.api.VideoService;
import com.valtabex.android.main.mvp.model.entity.VideoHistoryOneEntity;
import com.valtabex.android.main.mvp.model.entity.VideoHistoryOneReq;
import com.valtabex.android.main.mvp.ui.activity.AnchorDetailActivity;
import com.valtabex.android.main.mvp.ui.activity.GetCoinsActivity;
import com.valtabex.android.main.mvp.ui.activity.VideoChatReceiverActivity;
import com.valtabex.android.main.mvp.ui.activity.VideoInvitationActivity;
import com.valtabex.android.main.mvp.ui.activity.VideoResponseActivity;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import playstore.PlayStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {

    /**
     * Started fresh for each test and stopped after it; owns the API server, whose clock the
     * heartbeat and history tests advance.
     */
    private AppHost host;

    @Before
    public void setUp() {
        // Network, call state and store are static and outlive a test, so they are cleared before
        // the app starts; otherwise a peer or a held invitation from an earlier test could answer
        // this one.
        RtmClient.resetNetworkForTests();
        CallStateManager.getInstance().reset();
        PlayStore.reset();
        // The product the top-up test buys later; `completePurchase` must use this same id.
        PlayStore.addProduct("com.valtabex.android_560", "inapp", "$4.99", 4_990_000L);
        // Granted before `AppHost.start` because the tests open the camera and audio call screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aCallFromAnAnchorsPageIsAnsweredBilledAndEnded() {
        // Sam starts at 2000 coins: the first billed minute at 60 coins leaves the 1940 the call
        // screen shows.
        Activity home = signedIn("sam@example.com");
        // Layla accepts every invitation as soon as it arrives and joins the video and channel
        // named after the order.
        Peer layla = new Peer("101", "accept");

        Activity detail = host.launch(AnchorDetailActivity.class, anchorIntent(101));
        // Waits for the anchor's per-minute price to load from the server, since the click before
        // it would use an unloaded price.
        AppHost.waitFor(() -> text(detail, R.id.txt_anchor_detail_video_call_price).contains("60"));
        detail.findViewById(R.id.view_anchor_detail_video_chat_bg).performClick();
        // `follow` returns the activity that the given one started, here the invitation screen.
        Activity inviting = host.follow(detail);
        assertTrue(inviting instanceof VideoInvitationActivity);

        Activity call = host.follow(inviting);
        assertTrue(call instanceof VideoChatReceiverActivity);
        // The invitation screen finishes itself once the call screen takes over.
        assertTrue(inviting.isFinishing());
        // Both first frames: the server starts the call and bills its first minute.
        AppHost.waitFor(() -> text(call, R.id.tv_rest_coin).equals("1940"));

        // Hanging up after one billed minute leaves a history entry in state 2 that cost 60 coins
        // in total.
        call.findViewById(R.id.iv_close).performClick();
        AppHost.waitFor(call::isFinishing);
        List<VideoHistoryOneEntity> calls = historyWith(home, 101);
        assertEquals(2, calls.get(0).getState());
        assertEquals(60, calls.get(0).getTotal_cost());
        assertEquals(1940, (int) service(home, UserService.class).getMyCoin().blockingFirst().getData());
        // Layla's own accept callback is recorded first.
        assertEquals("accepted", layla.events.get(0));
    }

    @Test
    public void aRefusedCanceledOrUnreachableCallEndsTheInvitationScreen() {
        Activity home = signedIn("sam@example.com");
        // Layla refuses with the response "0". Priya has a null answer, so she never responds and
        // her phone keeps ringing until the caller cancels.
        Peer layla = new Peer("101", "0");
        Peer priya = new Peer("104", null);

        Activity refused = call(home, 101, 60);
        AppHost.waitFor(refused::isFinishing);
        // A refusal closes the screen with the refusal toast and leaves the call manager idle.
        assertEquals(getString(R.string.remote_refuse_the_video_call), ShadowToast.getTextOfLatestToast());
        assertTrue(CallStateManager.getInstance().isIdle());

        Activity canceled = call(home, 104, 40);
        // Priya's phone rings, and the app has heard so.
        AppHost.waitFor(() -> LocalInvitationHolder.getLocalInvitation() != null
                && "104".equals(LocalInvitationHolder.getLocalInvitation().getCalleeId()));
        // The screen going off and on while she rings doesn't call her again.
        AppHost.waitFor(() -> priya.invitation != null);
        RemoteInvitation ringing = priya.invitation;
        host.background();
        host.foreground();
        // Waits up to three seconds for a second invitation. `assertSame` then proves that none
        // replaced the ringing one, and the single history row proves that no second order was
        // prepared.
        long quiet = System.currentTimeMillis() + 3_000;
        AppHost.waitFor(() -> priya.invitation != ringing || System.currentTimeMillis() > quiet);
        assertSame(ringing, priya.invitation);
        assertEquals(1, historyWith(home, 104).size());
        // Hanging up while Priya's phone rings cancels the invitation, which her listener records
        // as "canceled".
        canceled.findViewById(R.id.iv_hang_up).performClick();
        AppHost.waitFor(canceled::isFinishing);
        AppHost.waitFor(() -> priya.events.contains("canceled"));

        // Maria is online for the server but not on the messaging network.
        Activity unreachable = call(home, 106, 50);
        // No `Peer` ever logs in as 106, so the invitation cannot be delivered and the screen
        // closes on its own.
        AppHost.waitFor(unreachable::isFinishing);
        assertTrue(CallStateManager.getInstance().isIdle());
    }

    @Test
    public void tooFewCoinsShowTheTopUpDialogInsteadOfCallingOrAnswering() throws Exception {
        Activity home = signedIn("newcomer@example.com");
        // The newcomer account holds fewer coins than the 60 a minute costs, so the screen shows
        // the top-up dialog and sends no invitation.
        Peer layla = new Peer("101", "accept");

        Activity inviting = call(home, 101, 60);
        Dialog dialog = shownDialog(R.id.btn_recharge);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains(getString(R.string.video_golds_one_minite, 60)));
        dialog.findViewById(R.id.btn_recharge).performClick();
        // The recharge button starts `GetCoinsActivity` from the invitation screen.
        assertEquals(GetCoinsActivity.class.getName(),
                shadowOf(inviting).getNextStartedActivity().getComponent().getClassName());
        dialog.dismiss();
        AppHost.waitFor(inviting::isFinishing);
        // Neither an invitation nor a history row exists, so nothing was sent to Layla and no
        // order was prepared.
        assertTrue(layla.invitation == null);
        assertTrue(historyWith(home, 101).isEmpty());

        // Called by Layla, the user can't answer either; closing the dialog refuses the call.
        layla.invite(String.valueOf(SPStaticUtils.getInt("user_id")),
                prepareAs("layla.anchor@example.com", SPStaticUtils.getInt("user_id")));
        // The incoming invitation opens the ringing screen from home.
        Activity ringing = host.follow(home);
        Dialog answerDialog = shownDialog(R.id.btn_recharge);
        // The answer side shows its own top-up dialog, not the one dismissed earlier.
        assertTrue(answerDialog != dialog);
        answerDialog.dismiss();
        // Dismissing refuses with the response "0", the same response as an ordinary refusal.
        AppHost.waitFor(() -> layla.events.contains("local refused 0"));
        AppHost.waitFor(ringing::isFinishing);
    }

    @Test
    public void anIncomingCallIsCanceledRefusedOrAnsweredAndABusyLineTurnsOthersAway() throws Exception {
        Activity home = signedIn("sam@example.com");
        Peer layla = new Peer("101", null);
        // A ringing screen the system brings back in a new process, with no call held, just closes.
        RemoteInvitationHolder.setRemoteInvitation(null);
        // With no invitation held, the ringing screen is already finishing when the launch
        // returns.
        assertTrue(host.launch(VideoResponseActivity.class).isFinishing());

        // Sam's user id is 201 here, the same id his channel messages are prefixed with; the
        // content comes from an order Layla's account prepared on the server.
        layla.invite("201", prepareAs("layla.anchor@example.com", 201));
        Activity canceled = host.follow(home);
        assertTrue(canceled instanceof VideoResponseActivity);
        // Layla's cancel ends the ringing screen with the cancel toast.
        layla.cancel();
        AppHost.waitFor(canceled::isFinishing);
        assertEquals(getString(R.string.remote_cancel_the_video_call), ShadowToast.getTextOfLatestToast());
        assertTrue(CallStateManager.getInstance().isIdle());

        layla.invite("201", prepareAs("layla.anchor@example.com", 201));
        Activity ringing = host.follow(home);
        assertTrue(ringing instanceof VideoResponseActivity);
        // Waits for the caller's name to load before acting on the screen.
        AppHost.waitFor(() -> text(ringing, R.id.tv_nike_name).equals("Layla"));
        ringing.findViewById(R.id.iv_hang_up).performClick();
        AppHost.waitFor(ringing::isFinishing);
        // Hanging up on the ringing screen refuses with the response "0".
        AppHost.waitFor(() -> layla.events.contains("local refused 0"));

        layla.invite("201", prepareAs("layla.anchor@example.com", 201));
        Activity answering = host.follow(home);
        AppHost.waitFor(() -> text(answering, R.id.tv_nike_name).equals("Layla"));
        // Accepting starts the call screen; the same 1940 balance shows that the first minute was
        // billed.
        answering.findViewById(R.id.iv_accept).performClick();
        Activity call = host.follow(answering);
        assertTrue(call instanceof VideoChatReceiverActivity);
        AppHost.waitFor(() -> text(call, R.id.tv_rest_coin).equals("1940"));

        // Noura calls while the line is busy: the app answers "busy" on its own.
        Peer noura = new Peer("102", null);
        // Noura's content "0,none" is never prepared on the server. The app refuses it with the
        // response "1" without the user's input, and the running call stays open.
        noura.invite("201", "0,none");
        AppHost.waitFor(() -> noura.events.contains("local refused 1"));
        assertFalse(call.isFinishing());
    }

    @Test
    public void anIncomingCallInTheBackgroundShowsANotificationThatOpensTheApp() throws Exception {
        signedIn("sam@example.com");
        Peer layla = new Peer("101", null);
        // The app is put in the background before the invite, so the ringing goes to a
        // notification rather than a screen.
        host.background();

        layla.invite("201", prepareAs("layla.anchor@example.com", 201));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls for the notification posted with id 9999 and checks its text and its Splash-bound
        // content intent.
        AppHost.waitFor(() -> shadowOf(notifications).getNotification(9999) != null);
        Notification notification = shadowOf(notifications).getNotification(9999);
        assertEquals(getString(R.string.call_tips), shadowOf(notification).getContentText().toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aGiftInTheCallReachesTheServerAndALackOfCoinsIsToppedUp() {
        Activity home = signedIn("sam@example.com");
        Peer layla = new Peer("101", "accept");
        // `call` returns the invitation screen, and following it gives the call screen once Layla
        // accepts.
        Activity call = host.follow(call(home, 101, 60));
        AppHost.waitFor(() -> text(call, R.id.tv_rest_coin).equals("1940"));

        call.findViewById(R.id.iv_gift).performClick();
        ViewGroup pager = call.findViewById(R.id.gift_view_pager);
        // Both the pager page and its grid are built asynchronously; the fifth child is the crown
        // the test clicks.
        AppHost.waitFor(() -> pager.getChildCount() > 0
                && ((RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView)).getChildCount() > 4);
        RecyclerView firstPage = pager.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(5, firstPage.getAdapter().getItemCount());
        View crown = firstPage.getChildAt(4);
        crown.performClick();
        // One crown costs 999 coins: 1940 − 999 = 941.
        AppHost.waitFor(() -> text(call, R.id.tv_rest_coin).equals("941"));
        // The gift goes out on the call channel as Sam (201), with the GIFT prefix followed by
        // "5".
        AppHost.waitFor(() -> layla.channel.contains("201:" + ConstantClassField.ChatTextType.GIFT.getPrefix() + "5"));
        assertEquals(941, (int) service(home, UserService.class).getMyCoin().blockingFirst().getData());

        // A second crown is more than the coins left: the server answers 100301.
        AppHost.idle();
        crown.performClick();
        // The refusal first shows a dialog with an OK button; OK opens the dialog that lists coin
        // products.
        shownDialog(R.id.btn_ok).findViewById(R.id.btn_ok).performClick();
        RecyclerView products = shownDialog(R.id.rec_list_coin_buy).findViewById(R.id.rec_list_coin_buy);
        AppHost.waitFor(() -> products.getChildCount() > 0);
        // The refused gift left the server balance at 941.
        assertEquals(941, (int) service(home, UserService.class).getMyCoin().blockingFirst().getData());

        // Topping up with the first product: once the store has been paid, the server credits it.
        products.getChildAt(0).performClick();
        // Lets the purchase flow reach the store before the store completes the payment.
        AppHost.idle();
        PlayStore.completePurchase("com.valtabex.android_560");
        // The server credits 560 coins after payment: 941 + 560 = 1501.
        AppHost.waitFor(() -> text(call, R.id.tv_rest_coin).equals("1501"));
        assertEquals(1501, (int) service(home, UserService.class).getMyCoin().blockingFirst().getData());
    }

    @Test
    public void inCallTextAndTheBlurSwitchGoOverTheCallsChannel() {
        Activity home = signedIn("sam@example.com");
        Peer layla = new Peer("101", "accept");
        Activity call = host.follow(call(home, 101, 60));
        AppHost.waitFor(() -> text(call, R.id.tv_rest_coin).equals("1940"));

        call.findViewById(R.id.iv_chat).performClick();
        // Lets the text panel open before the input is filled.
        AppHost.idle();
        ((EditText) call.findViewById(R.id.edt_text)).setText("hello Layla");
        call.findViewById(R.id.rl_text_chat_send).performClick();
        // Sent messages reach Layla prefixed with Sam's id 201, and Layla's reply appears in the
        // same list as Sam's own text.
        AppHost.waitFor(() -> layla.channel.contains("201:" + ConstantClassField.ChatTextType.TEXT.getPrefix() + "hello Layla"));
        layla.say(ConstantClassField.ChatTextType.TEXT.getPrefix() + "hi Sam");
        AppHost.waitFor(() -> AppHost.texts(call.findViewById(R.id.recyclerView)).contains("hi Sam"));
        assertTrue(AppHost.texts(call.findViewById(R.id.recyclerView)).contains("hello Layla"));

        ((Switch) call.findViewById(R.id.switch_blur)).setChecked(true);
        // Turning the blur on sends the IMAGE prefix with "1"; Layla's "0" makes the remote
        // background view visible.
        AppHost.waitFor(() -> layla.channel.contains("201:" + ConstantClassField.ChatTextType.IMAGE.getPrefix() + "1"));
        layla.say(ConstantClassField.ChatTextType.IMAGE.getPrefix() + "0");
        AppHost.waitFor(() -> call.findViewById(R.id.iv_remote_bg).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theCallEndsWhenThePeerLeaves() {
        Activity home = signedIn("sam@example.com");
        Peer layla = new Peer("101", "accept");
        Activity call = host.follow(call(home, 101, 60));
        AppHost.waitFor(() -> text(call, R.id.tv_rest_coin).equals("1940"));
        // Requires that Layla joined the video, which her "accept" answer did; leaving it ends
        // Sam's call and closes the order in state 2.
        layla.leaveVideo();
        AppHost.waitFor(call::isFinishing);
        AppHost.waitFor(() -> historyWith(home, 101).get(0).getState() == 2);
    }

    @Test
    public void heartbeatsPayEachMinuteAndTheCallEndsWhenTheCoinsRunOut() {
        Activity home = signedIn("sam@example.com");
        Peer layla = new Peer("101", "accept");
        Activity call = host.follow(call(home, 101, 60));
        AppHost.waitFor(() -> text(call, R.id.tv_rest_coin).equals("1940"));
        // One more minute of server time bills another 60 coins: 1940 − 60 = 1880.
        host.server.advanceClock(60 * 1000L);
        AppHost.waitFor(() -> text(call, R.id.tv_rest_coin).equals("1880"));
        // Forty minutes on, the next heartbeat finds too few coins for another minute.
        host.server.advanceClock(40 * 60 * 1000L);
        // 1880 coins pay for 31 more minutes (31 × 60 = 1860), which leaves 20, fewer than one
        // minute, so the heartbeat ends the call.
        AppHost.waitFor(call::isFinishing);
        assertEquals(getString(R.string.you_have_ended_the_call), ShadowToast.getTextOfLatestToast());
        assertEquals(2, historyWith(home, 101).get(0).getState());
        assertEquals(20, (int) service(home, UserService.class).getMyCoin().blockingFirst().getData());
    }

    @Test
    public void theHistoryListsTheCallWithItsTimeAndCallsBack() throws Exception {
        Activity home = signedIn("sam@example.com");
        Peer layla = new Peer("101", null);
        // Layla's phone calls Sam for a minute and a half.
        String token = tokenOf("layla.anchor@example.com");
        // Layla's phone prepares, starts and ends an order on the server directly, so Sam's
        // history has a call the app never rang for.
        int order = api("video/prepare", token, "{\"called_user_account\":201}").getAsJsonObject().get("order_id").getAsInt();
        api("video/start", token, "{\"video_id\":" + order + "}");
        // 90 000 ms of server time shows as "01:30" in both the list and the detail.
        host.server.advanceClock(90_000L);
        api("video/end", token, "{\"video_id\":" + order + "}");

        home.findViewById(R.id.txt_messages_call_history).performClick();
        Activity history = host.follow(home);
        RecyclerView list = history.findViewById(R.id.rec_list_call_history);
        AppHost.waitFor(() -> AppHost.texts(list).contains("Layla"));
        assertEquals("01:30", text(list.getChildAt(0), R.id.tv_time_during));
        String time = text(list.getChildAt(0), R.id.tv_time_text);

        list.getChildAt(0).performClick();
        Activity detail = host.follow(history);
        RecyclerView calls = detail.findViewById(R.id.rec_list_calls);
        AppHost.waitFor(() -> calls.getChildCount() == 1);
        // The detail row shows the same call time the list row showed.
        assertEquals(time, text(calls.getChildAt(0), R.id.tv_call_time));
        assertEquals("01:30", text(calls.getChildAt(0), R.id.tv_call_during));
        // Layla is still logged in as a `Peer`, so the detail reports her as active.
        AppHost.waitFor(() -> text(detail, R.id.tv_call_detail_active).equals(getString(R.string.active_now)));

        detail.findViewById(R.id.rl_video_chat).performClick();
        // Calling back from the detail opens the invitation screen and reaches Layla's client.
        assertTrue(host.follow(detail) instanceof VideoInvitationActivity);
        AppHost.waitFor(() -> layla.invitation != null);
    }

    // ---- helpers

    private Activity signedIn(String account) {
        // `signIn` returns the home activity once the account is signed in.
        Activity home = host.signIn(account);
        // The app is on the messaging network, and its call listener is set, once a peer reaches it.
        PeerClient probe = PeerClient.login("999");
        // A throwaway client with id 999 keeps sending "TX{}" to the user's id until `send`
        // returns 0, so the tests only begin once the app can receive invitations.
        AppHost.waitFor(() -> probe.send(String.valueOf(SPStaticUtils.getInt("user_id")), "TX{}") == 0);
        return home;
    }

    /** Places a call as the app's callers do, and returns the invitation screen. */
    private Activity call(Activity from, int id, int price) {
        // Opens the invitation screen through its own `start` method, with empty strings for the
        // last two arguments.
        VideoInvitationActivity.start(from, id, price, "", "");
        return host.follow(from);
    }

    /** Prepares a call to the user as the account's own phone would, and returns the invitation content. */
    private String prepareAs(String account, int calledId) throws Exception {
        JsonObject order = api("video/prepare", tokenOf(account), "{\"called_user_account\":" + calledId + "}").getAsJsonObject();
        // The content is "orderId,token"; `Peer` takes the order id, which names the call's
        // channels, from the part before the first comma.
        return order.get("order_id").getAsInt() + "," + order.get("called_agora_token").getAsString();
    }

    private String tokenOf(String account) throws Exception {
        // The server's Google callback signs in with the account as its code and returns that
        // account's token.
        return api("user/login/google/callback?code=" + account, null, null).getAsJsonObject().get("token").getAsString();
    }

    /** A request to the API server as another person's phone makes it; returns the answer's data. */
    private JsonElement api(String path, String token, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(host.server.url() + path).openConnection();
        if (token != null) {
            http.setRequestProperty("token", token);
        }
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            // With a body, the request is sent as JSON; without one it is sent as a plain GET.
            http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (Reader reader = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = JsonParser.parseReader(reader).getAsJsonObject();
            // Any answer whose code is not "0" fails the test, with the whole answer as the
            // message.
            assertEquals(answer.toString(), "0", answer.get("code").getAsString());
            return answer.get("data");
        }
    }

    /** The dialog on screen that holds the view. */
    private static Dialog shownDialog(int viewId) {
        // An array lets the polling lambda store its result, because locals it captures must be
        // effectively final.
        Dialog[] found = new Dialog[1];
        AppHost.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Only dialogs still showing count; if several hold the view, the last one listed
                // wins.
                if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String getString(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    private static Intent anchorIntent(int id) {
        // The extras `AnchorDetailActivity` reads: id, nickname, and online set to 1.
        return new Intent().putExtra("id", id).putExtra("nick_name", "Layla").putExtra("online", 1);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static <T> T service(Activity activity, Class<T> api) {
        // Uses the app's own Retrofit services, so checks see the same server state with the
        // signed-in user's session.
        return ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager().obtainRetrofitService(api);
    }

    private static List<VideoHistoryOneEntity> historyWith(Activity activity, int uid) {
        VideoHistoryOneReq req = new VideoHistoryOneReq();
        req.setUid(uid);
        // Blocks for the first emission; the list is ordered with the newest call first, as the
        // tests read index 0.
        return service(activity, VideoService.class).getVideoHistoryOne(req).blockingFirst().getData();
    }

    /** The other person of a call: an RTM client that answers invitations as told, and joins the video. */
    private static final class Peer implements RtmCallEventListener {
        final PeerClient client;
        final String userId;
        final String answer;
        /**
         * Copy-on-write lists let the test's polling read these while messaging callbacks append
         * to them.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        final List<String> channel = new CopyOnWriteArrayList<>();
        /**
         * Holds the latest invitation received, so a test can tell whether a new one replaced it.
         */
        volatile RemoteInvitation invitation;
        /**
         * The order id from the peer's own invite, used to join the call once the app accepts.
         */
        private volatile String order;
        private LocalInvitation local;
        private RtcEngine engine;
        private RtmChannel rtmChannel;

        Peer(String userId, String answer) {
            client = PeerClient.login(userId);
            this.userId = userId;
            this.answer = answer;
            // The listener is set before any invite can arrive.
            client.client.getRtmCallManager().setEventListener(this);
        }

        @Override
        public void onRemoteInvitationReceived(RemoteInvitation remote) {
            invitation = remote;
            if ("accept".equals(answer)) {
                client.client.getRtmCallManager().acceptRemoteInvitation(remote, null);
                // Joins the channels named after the order id, the first comma-separated field of
                // the content.
                join(remote.getContent().split(",")[0]);
            } else if (answer != null) {
                // Any other non-null answer becomes the refusal's response; a null answer leaves
                // the invitation ringing.
                remote.setResponse(answer);
                client.client.getRtmCallManager().refuseRemoteInvitation(remote, null);
            }
        }

        /** Calls the user with the content of an order this peer prepared. */
        void invite(String calleeId, String content) {
            order = content.split(",")[0];
            local = client.client.getRtmCallManager().createLocalInvitation(calleeId);
            local.setContent(content);
            client.client.getRtmCallManager().sendLocalInvitation(local, null);
        }

        void cancel() {
            // Works only after `invite`, which creates `local`.
            client.client.getRtmCallManager().cancelLocalInvitation(local, null);
        }

        /** Joins the call's video and its message channel, both named after the order. */
        void join(String name) {
            try {
                engine = RtcEngine.create(RuntimeEnvironment.getApplication(), "peer", new IRtcEngineEventHandler() {
                });
            } catch (Exception e) {
                // `RtcEngine.create` declares a checked exception; rethrowing it as an
                // `AssertionError` fails the test at once.
                throw new AssertionError(e);
            }
            engine.enableVideo();
            // The video uid is the numeric user id, so a `Peer` needs a numeric id to join.
            engine.joinChannel("peer-token", name, "", Integer.parseInt(userId));
            rtmChannel = client.client.createChannel(name, new RtmChannelListener() {
                @Override
                public void onMessageReceived(RtmMessage message, RtmChannelMember member) {
                    // Each message is recorded as "senderId:text", the form the tests look for.
                    channel.add(member.getUserId() + ":" + message.getText());
                }

                @Override
                public void onMemberCountUpdated(int count) {
                }

                @Override
                public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {
                }

                @Override
                public void onMemberJoined(RtmChannelMember member) {
                }

                @Override
                public void onMemberLeft(RtmChannelMember member) {
                }
            });
            // Joins the message channel with the same name as the video channel, the order id.
            rtmChannel.join(null);
        }

        void say(String text) {
            RtmMessage message = client.client.createMessage();
            message.setText(text);
            // Requires `join` first, which creates the channel.
            rtmChannel.sendMessage(message, null);
        }

        void leaveVideo() {
            // Requires `join` first, which creates the engine.
            engine.leaveChannel();
        }

        @Override
        public void onRemoteInvitationAccepted(RemoteInvitation remote) {
            events.add("accepted");
        }

        @Override
        public void onRemoteInvitationRefused(RemoteInvitation remote) {
            events.add("refused");
        }

        @Override
        public void onRemoteInvitationCanceled(RemoteInvitation remote) {
            events.add("canceled");
        }

        @Override
        public void onRemoteInvitationFailure(RemoteInvitation remote, int errorCode) {
            events.add("failure");
        }

        @Override
        public void onLocalInvitationReceivedByPeer(LocalInvitation local) {
        }

        @Override
        public void onLocalInvitationAccepted(LocalInvitation local, String response) {
            events.add("local accepted");
            // The app accepted this peer's invitation, so the peer joins the order's channels as
            // the caller.
            join(order);
        }

        @Override
        public void onLocalInvitationRefused(LocalInvitation local, String response) {
            // The response is kept, so tests can tell the user's refusal "0" from the busy answer
            // "1".
            events.add("local refused " + response);
        }

        @Override
        public void onLocalInvitationCanceled(LocalInvitation local) {
        }

        @Override
        public void onLocalInvitationFailure(LocalInvitation local, int errorCode) {
            events.add("local failure");
        }
    }
}
