/*
 * Drives the app's payment flows end to end under Robolectric. Each test signs an account in
 * through AppHost, moves between screens by clicking views, and then checks what the app shows
 * against what the server reports through the app's own Retrofit services. setUp clears the
 * messaging network and registers the store catalogue before starting the host, so every screen
 * that lists prices sees the same seven products; tearDown undoes both. The store never answers a
 * purchase by itself. A test calls PlayStore.completePurchase at the moment it wants that answer,
 * so it can check the unpaid state first. coinUpdates records every coin_update event, so a test
 * can assert the exact order of announced balances.
 */
package com.valtabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jess.arms.utils.ArmsUtils;
import com.valtabex.android.main.app.call.LocalInvitationHolder;
import com.valtabex.android.main.mvp.model.api.PaymentApi;
import com.valtabex.android.main.mvp.model.api.UserApi;
import com.valtabex.android.main.mvp.model.entity.MeEntity;
import com.valtabex.android.main.mvp.model.entity.Product;
import com.valtabex.android.main.mvp.ui.activity.GetCoinsActivity;
import com.valtabex.android.main.mvp.ui.activity.HomeActivity;
import com.valtabex.android.main.mvp.ui.activity.PaytmWebActivity;
import com.valtabex.android.main.mvp.ui.activity.TextChatActivity;
import com.valtabex.android.main.mvp.ui.activity.VIPActivity;
import com.valtabex.android.main.mvp.ui.activity.VideoChatReceiverActivity;
import com.valtabex.android.main.mvp.ui.activity.VideoInvitationActivity;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RtmClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import playstore.PlayStore;

/** Payments: coins and VIP through the Play Billing stand-in, web orders, top-ups in chats and calls. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    /**
     * Product ids used both by setUp's catalogue and by the tests that complete purchases, so
     * completePurchase targets the same entry the screens list.
     */
    private static final String COINS_560 = "com.valtabex.android_560";
    private static final String COINS_1140 = "com.valtabex.android_1140";
    private static final String LIFETIME = "com.valtabex.android_lifetime";
    private static final String ONE_MONTH = "com.valtabex.android_one_month";

    /**
     * Created fresh in setUp and stopped in tearDown. It owns the server whose url a test points
     * the API back to.
     */
    private AppHost host;
    /**
     * Filled by onCoinUpdate. Each test gets a new instance, so comparing with List.of(n) means
     * the test saw exactly one announcement, carrying the total n.
     */
    private final List<Integer> coinUpdates = new ArrayList<>();

    @Before
    public void setUp() {
        // Cleared before anything signs in, so no messaging session from an earlier test carries
        // into this one.
        RtmClient.resetNetworkForTests();
        PlayStore.reset();
        // The last argument is the price in millionths of the currency, e.g. $4.99 becomes
        // 4,990,000. Products are registered before AppHost.start runs.
        PlayStore.addProduct(COINS_560, "inapp", "$4.99", 4_990_000L);
        PlayStore.addProduct(COINS_1140, "inapp", "$9.99", 9_990_000L);
        PlayStore.addProduct("com.valtabex.android_2920", "inapp", "$24.99", 24_990_000L);
        PlayStore.addProduct("com.valtabex.android_6090", "inapp", "$49.99", 49_990_000L);
        PlayStore.addProduct("com.valtabex.android_20000", "inapp", "$149.99", 149_990_000L);
        PlayStore.addProduct(LIFETIME, "inapp", "$99.99", 99_990_000L);
        // The month plan is the only product registered as "subs". The others, lifetime included,
        // are one-time "inapp" products.
        PlayStore.addProduct(ONE_MONTH, "subs", "$9.99", 9_990_000L);
        // Registered before the host starts, so coin_update events posted during start-up are also
        // collected.
        EventBus.getDefault().register(this);
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        host.stop();
    }

    @Subscriber(tag = "coin_update")
    private void onCoinUpdate(Integer coins) {
        coinUpdates.add(coins);
    }

    @Test
    public void theCoinsScreenFromMeListsTheServersCoinProductsAndTheBalance() {
        // The coins screen is reached through the home avatar, then Me's row, as a user reaches
        // it.
        Activity coins = fromMe("sam@example.com", R.id.ll_get_coin);

        assertTrue(coins instanceof GetCoinsActivity);
        // Fetches the same product list from the server directly, with argument 0, so the loop
        // below compares the screen with that data.
        List<Product> products = api(PaymentApi.class).getProducts(0).blockingFirst().getData();
        // The list and balance fill in asynchronously. Waiting for both the starting 2000 and a
        // formatted price row means the screen has fully loaded before its texts are read.
        AppHost.waitFor(() -> balance(coins).equals("2000") && texts(coins).contains("USD$4.99"));
        for (Product product : products) {
            // A product's title must appear exactly when it grants coins: a product with getCoin()
            // of 0 must not be listed. The title is the failure message.
            assertEquals(product.getTitle_en(), product.getCoin() > 0, texts(coins).contains(product.getTitle_en()));
        }
    }

    @Test
    public void aUserShortOfCoinsForACallBuysThemFromTheCoinsScreenOnceTheTestPays() {
        // This account starts with 0 coins, as the later check shows: after buying 1140, the
        // balance is exactly 1140.
        Activity home = host.signIn("mia@example.com");
        Intent invite = new Intent(home, VideoInvitationActivity.class).putExtra("id", 101)
                .putExtra("price", 60).putExtra("nick_name", "Layla").putExtra("portrait", "");
        // The intent gives callee id 101 and a price of 60. With no coins, the screen offers the
        // recharge dialog instead of calling.
        Activity invitation = host.launch(VideoInvitationActivity.class, invite);
        dialogWith(R.id.btn_recharge).findViewById(R.id.btn_recharge).performClick();
        Activity coins = host.follow(invitation);
        assertTrue(coins instanceof GetCoinsActivity);

        buy(coins, "1140 Coins", "Google Play");
        // Until the store answers here, the purchase is pending and nothing is credited.
        PlayStore.completePurchase(COINS_1140);
        AppHost.waitFor(() -> balance(coins).equals("1140"));
        assertEquals(1140, serverCoins());
        // Exactly one coin_update, carrying the new total.
        assertEquals(List.of(1140), coinUpdates);

        // Back on the call screen, the balance covers the call: the dialog closes and Layla is called.
        PeerClient.login("101");
        // Captured so the wait below can tell a newly created invitation from whatever was held
        // before.
        LocalInvitation before = LocalInvitationHolder.getLocalInvitation();
        // Backgrounding, finishing the coins screen, then foregrounding returns to the invitation
        // screen the way a user would; the invitation then sends a new call.
        host.background();
        coins.finish();
        host.foreground();
        AppHost.waitFor(() -> LocalInvitationHolder.getLocalInvitation() != before);
        assertEquals("101", LocalInvitationHolder.getLocalInvitation().getCalleeId());
        // The invitation screen stays open while the call goes out.
        assertFalse(invitation.isFinishing());
    }

    @Test
    public void aPurchaseTheServerMissedOffersARetryIsCreditedAtTheNextStartAndOnlyOnce() {
        Activity coins = fromMe("sam@example.com", R.id.ll_get_coin);
        buy(coins, "560 Coins", "Google Play");

        // The network drops as the store answers: the consume can't reach the server, and a retry is offered.
        System.setProperty("valtabex.api.url", "http://127.0.0.1:1/");
        PlayStore.completePurchase(COINS_560);
        Dialog retry = dialogWith(coins.getString(R.string.order_failed_plz_check_network));
        // The failed consume leaves the shown balance at the starting 2000.
        assertEquals("2000", balance(coins));

        // Back online, the app's next start restores the purchase from the store's history.
        System.setProperty("valtabex.api.url", host.server.url());
        // A fresh HomeActivity is the next start. It finds the unconsumed 560 purchase in the
        // store history and credits it: 2000 + 560 = 2560.
        host.launch(HomeActivity.class);
        AppHost.waitFor(() -> serverCoins() == 2560);

        // The retry consumes it a second time: the server refuses, and the coins stay.
        click(retry, coins.getString(R.string.resubmit));
        assertFalse(retry.isShowing());
        dialogWhere(d -> d != retry && texts(d).contains(coins.getString(R.string.order_failed_plz_check_network)));
        // Still 2560, so the purchase was credited only once.
        assertEquals(2560, serverCoins());
    }

    @Test
    public void lifetimeVipThroughPlayStaysOffWhileUnpaidAndTurnsOnOncePaid() {
        Activity vip = fromMe("sam@example.com", R.id.ll_vip);
        // The lifetime row's price comes from the store catalogue, so the test waits for it before
        // tapping.
        AppHost.waitFor(() -> texts(vip).contains("$99.99"));
        vip.findViewById(R.id.ll_life_time_vip).performClick();
        // Google Play is chosen and pay now tapped, but the store is not answered yet.
        pay(dialogWith(R.id.txt_pay_select_pay_now), "Google Play");

        // Left unpaid: nothing is credited, not even after the screen asks the store again.
        Activity again = host.launch(VIPActivity.class);
        AppHost.waitFor(() -> texts(again).contains("$99.99"));
        assertTrue(texts(again).contains(vip.getString(R.string.you_are_not_vip)));
        assertFalse(SPStaticUtils.getBoolean("user_is_vip"));
        assertFalse(serverMe().isIs_vip() || serverMe().isIs_life_vip());
        // No coins were granted either: the starting 2000 remains.
        assertEquals(2000, serverCoins());

        // Only now does the store report the lifetime purchase as paid.
        PlayStore.completePurchase(LIFETIME);
        AppHost.waitFor(() -> texts(again).contains(vip.getString(R.string.expired_at_x_will_renewed)));
        assertTrue(SPStaticUtils.getBoolean("user_is_life_vip"));
        assertTrue(serverMe().isIs_life_vip());
    }

    @Test
    public void afterLookingAtLifetimeTheMonthPaidThroughPlayIsAcknowledgedAndMakesVip() {
        Activity vip = fromMe("sam@example.com", R.id.ll_vip);
        AppHost.waitFor(() -> texts(vip).contains("$99.99") && texts(vip).contains("$9.99"));
        vip.findViewById(R.id.ll_life_time_vip).performClick();
        // Cancelling the lifetime sheet first checks that the next sheet is built for the month
        // plan rather than the earlier choice.
        dialogWith(R.id.txt_pay_select_pay_now).cancel();
        AppHost.idle();
        vip.findViewById(R.id.ll_one_month_vip).performClick();
        Dialog sheet = dialogWith(R.id.txt_pay_select_pay_now);
        // The sheet names the month plan, so the selection really changed.
        assertTrue(texts(sheet).contains(vip.getString(R.string.month_vip)));
        pay(sheet, "Google Play");

        PlayStore.completePurchase(ONE_MONTH);
        AppHost.waitFor(() -> texts(vip).contains(vip.getString(R.string.expired_at_x_will_renewed)));
        assertTrue(serverMe().isIs_vip());
        assertFalse(serverMe().isIs_life_vip());
        // The lifetime product was never bought in the store, so completing it throws. This proves
        // the cancelled sheet started no purchase.
        assertThrows(IllegalStateException.class, () -> PlayStore.completePurchase(LIFETIME));
    }

    @Test
    public void theWebOrderIsForThePlanChosenAndItsUnpaidAnswerLeavesVipOff() throws IOException {
        Activity vip = fromMe("sam@example.com", R.id.ll_vip);
        AppHost.waitFor(() -> texts(vip).contains("$99.99") && texts(vip).contains("$9.99"));
        vip.findViewById(R.id.ll_life_time_vip).performClick();
        dialogWith(R.id.txt_pay_select_pay_now).cancel();
        AppHost.idle();
        vip.findViewById(R.id.ll_one_month_vip).performClick();
        // Paytm takes the web route instead of the store.
        pay(dialogWith(R.id.txt_pay_select_pay_now), "Paytm");

        Activity web = host.follow(vip);
        assertTrue(web instanceof PaytmWebActivity);
        // follow has taken the web screen, and nothing else is queued behind it.
        assertNull(shadowOf(vip).peekNextStartedActivity());
        List<String> pages = browse(web);
        // The first page is the order the app opened. It must carry the month product id and its
        // price 9.99, not the lifetime plan viewed first.
        assertTrue(pages.get(0), pages.get(0).contains(ONE_MONTH + ", 9.99"));
        // The redirect chain ends with the screen closing, and its unpaid answer grants nothing.
        assertTrue(web.isFinishing());
        assertFalse(SPStaticUtils.getBoolean("user_is_vip"));
        assertFalse(serverMe().isIs_vip());
    }

    @Test
    public void aUserWithoutCoinsBuysThemFromTheChatsLackOfCoinsDialog() {
        Activity home = host.signIn("mia@example.com");
        Activity chat = host.launch(TextChatActivity.class, TextChatActivity.newIntent(home, 101, "Layla", "", false, 1));
        chat.findViewById(R.id.ll_gift).performClick();
        RecyclerView gifts = chat.findViewById(R.id.rec_list_chat_gift);
        AppHost.waitFor(() -> gifts.getChildCount() > 0);
        // Sending the first gift with no coins brings up the lack-of-coins dialog; its ok button
        // reveals the coin list inside the chat.
        gifts.getChildAt(0).performClick();
        dialogWith(R.id.btn_ok).findViewById(R.id.btn_ok).performClick();

        RecyclerView products = chat.findViewById(R.id.rec_list_coin);
        // Here a tapped row goes straight to the store purchase, with no pay-method sheet in
        // between.
        AppHost.waitFor(() -> tapRow(products, "560 Coins"));
        PlayStore.completePurchase(COINS_560);
        TextView balance = chat.findViewById(R.id.tv_rest_coin);
        // chat_coin_balance is a format string, and 560 fills its placeholder.
        AppHost.waitFor(() -> balance.getText().toString().equals(chat.getString(R.string.chat_coin_balance, 560)));
        assertEquals(560, serverCoins());
    }

    @Test
    public void aUserInACallTopsUpFromTheRechargeSheet() {
        Activity home = host.signIn("mia@example.com");
        Activity call = host.launch(VideoChatReceiverActivity.class,
                VideoChatReceiverActivity.newIntent(home, 101, 1, "token", 60));
        call.findViewById(R.id.iv_recharge).performClick();
        RecyclerView products = dialogWith(R.id.rec_list_coin_buy).findViewById(R.id.rec_list_coin_buy);
        AppHost.waitFor(() -> tapRow(products, "560 Coins"));

        PlayStore.completePurchase(COINS_560);
        TextView coinsLeft = call.findViewById(R.id.tv_rest_coin);
        // The call screen shows the bare number, unlike the chat's formatted text.
        AppHost.waitFor(() -> coinsLeft.getText().toString().equals("560"));
        assertEquals(560, serverCoins());
        // One announcement, so other screens learn the new total exactly once.
        assertEquals(List.of(560), coinUpdates);
    }

    // ---------------------------------------------------------------- helpers

    /** Signs the account in, opens Me from the home screen's avatar and then the row's screen. */
    private Activity fromMe(String account, int row) {
        Activity home = host.signIn(account);
        home.findViewById(R.id.img_anchor_tab_head).performClick();
        // Each follow returns the screen that the previous tap started.
        Activity me = host.follow(home);
        me.findViewById(row).performClick();
        return host.follow(me);
    }

    /** Taps the product, then pays for it with the method in the pay-method sheet. */
    private static void buy(Activity coins, String product, String method) {
        RecyclerView list = coins.findViewById(R.id.rec_list_coin);
        // waitFor keeps retrying tapRow until the list has loaded a row with that text.
        AppHost.waitFor(() -> tapRow(list, product));
        pay(dialogWith(R.id.txt_pay_select_pay_now), method);
    }

    /** Picks the method in the pay-method sheet and taps pay now. */
    private static void pay(Dialog sheet, String method) {
        RecyclerView methods = sheet.findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> tapRow(methods, method));
        sheet.findViewById(R.id.txt_pay_select_pay_now).performClick();
        // Lets the work started by pay now run before the caller continues.
        AppHost.idle();
    }

    /** Taps the row showing the text; false while there is none (the list is still loading). */
    private static boolean tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // List.contains needs one of the row's texts to equal the argument exactly; a
            // substring does not match.
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                // Lets the click's effects run before reporting success, so the caller's next step
                // sees them.
                AppHost.idle();
                return true;
            }
        }
        return false;
    }

    /**
     * The first showing dialog that holds a view with this id.
     */
    private static Dialog dialogWith(int viewId) {
        return dialogWhere(d -> d.findViewById(viewId) != null);
    }

    private static Dialog dialogWith(String text) {
        return dialogWhere(d -> texts(d).contains(text));
    }

    private static Dialog dialogWhere(java.util.function.Predicate<Dialog> test) {
        // A one-element array, because the lambda cannot assign a local variable.
        Dialog[] found = new Dialog[1];
        AppHost.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Dismissed dialogs stay in getShownDialogs, so isShowing filters them out. That
                // is what lets a new failure dialog be found after an old one closes.
                if (d.isShowing() && test.test(d)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void click(Dialog dialog, String text) {
        ArrayList<View> views = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view carrying the text. If none does, get(0) throws and the test fails.
        views.get(0).performClick();
        AppHost.idle();
    }

    /**
     * Plays the WebView's part for the web payment screen: loads the page it opened and follows the
     * pages' redirects, telling the screen's client each page start as a WebView would, until the
     * screen closes. Returns the pages.
     */
    private static List<String> browse(Activity web) throws IOException {
        WebView view = web.findViewById(R.id.webview);
        // The screen's own client receives the page callbacks, so its handling of each URL decides
        // when the screen finishes.
        WebViewClient client = shadowOf(view).getWebViewClient();
        List<String> pages = new ArrayList<>();
        String url = shadowOf(view).getLastLoadedUrl();
        // Stops when a page has no refresh target, or when the client has finished the screen.
        while (url != null && !web.isFinishing()) {
            client.onPageStarted(view, url, null);
            // Each page is fetched over plain HTTP instead of being rendered.
            try (InputStream in = new URL(url).openStream()) {
                pages.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            client.onPageFinished(view, url);
            // Follows a meta refresh of the form content="N;url=…". The delay digits are skipped,
            // and the text after url= up to the quote becomes the next URL.
            Matcher refresh = Pattern.compile("content=\"\\d+;url=([^\"]+)\"").matcher(pages.get(pages.size() - 1));
            url = refresh.find() ? refresh.group(1) : null;
        }
        return pages;
    }

    /** The balance the coins screen shows. */
    private static String balance(Activity coins) {
        return ((TextView) coins.findViewById(R.id.tv_coin_value)).getText().toString();
    }

    private static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(Dialog dialog) {
        return AppHost.texts(dialog.getWindow().getDecorView());
    }

    private static <T> T api(Class<T> service) {
        // Builds the same Retrofit service the app uses, from its app component, so these requests
        // go wherever the app's requests go.
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(service);
    }

    private static int serverCoins() {
        // blockingFirst holds the test thread until the server's answer arrives.
        return api(UserApi.class).getMyCoin().blockingFirst().getData();
    }

    private static MeEntity serverMe() {
        return api(UserApi.class).getMyInfo().blockingFirst().getData();
    }
}
