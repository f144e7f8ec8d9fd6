/*
 * Drives the anchor detail screen end to end under Robolectric. Each test signs a user in through
 * AppHost and taps an anchor in a home-screen list to open its detail. It then exercises
 * messaging, calling, following, blocking, reporting and unlocking private media, asserting on
 * views, toasts, started intents and the server's own answers. The helpers read the `home`
 * activity that signIn returns, so openFromList, tab, list and api only work after a test has
 * signed in. Server state is checked through the app's own Retrofit services, and reports are read
 * by reflection.
 */
package com.valtabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jess.arms.utils.ArmsUtils;
import com.valtabex.android.main.mvp.model.api.GiftApi;
import com.valtabex.android.main.mvp.model.api.UserService;
import com.valtabex.android.main.mvp.model.entity.Anchors;
import com.valtabex.android.main.mvp.model.entity.GiftGiveReq;
import com.valtabex.android.main.mvp.ui.activity.AnchorDetailActivity;
import com.valtabex.android.main.mvp.ui.activity.BlockedListActivity;
import com.valtabex.android.main.mvp.ui.activity.TextChatActivity;
import com.valtabex.android.main.mvp.ui.activity.UnlockAlbumsActivity;
import com.valtabex.android.main.mvp.ui.activity.VideoInvitationActivity;
import com.valtabex.android.main.mvp.ui.fragment.AnchorsFragment;
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter;

import io.agora.rtm.RtmClient;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import playstore.PlayStore;

@RunWith(RobolectricTestRunner.class)
public class AnchorDetailTest {

    /**
     * Anchor id used in most tests; it is also the `id` extra the detail screen passes to the chat
     * and call screens, as asserted below.
     */
    private static final int LAYLA = 101;
    /**
     * Pager positions of the home anchor lists. tab() puts them into the FragmentPagerAdapter tag,
     * so they must match the order of the anchors view pager's pages.
     */
    private static final int HOT = 0;
    private static final int FOLLOWING = 2;

    private AppHost host;
    /**
     * Set by each test's signIn call; tab, list and api all read it, so it stays null until a test
     * signs in.
     */
    private Activity home;

    @Before
    public void setUp() {
        // Reset before AppHost.start so every test begins with fresh RTM and store state rather
        // than whatever an earlier test left behind.
        RtmClient.resetNetworkForTests();
        PlayStore.reset();
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        // Destroys the activities the host launched and stops its server, so the next test's host
        // starts from nothing.
        host.stop();
    }

    @Test
    public void anAnchorFromTheHotListShowsTheServersProfileGiftsAndMedia() {
        home = host.signIn("sam@example.com");
        GiftGiveReq rose = new GiftGiveReq();
        rose.setTo_uid(LAYLA);
        rose.setGift_id(1);
        // The gift goes straight through the app's gift service before the detail screen opens, so
        // the profile has exactly one received gift to show. A code of "0" is what these tests
        // treat as success.
        assertEquals("0", api(GiftApi.class).giveGift(rose).blockingFirst().getCode());

        Activity detail = openFromList(HOT, LAYLA);
        RecyclerView gifts = detail.findViewById(R.id.rlv_anchor_detail_rece_gift);
        RecyclerView media = detail.findViewById(R.id.rect_list_private_video);
        // Waiting on the price text first ensures the profile request has answered before the gift
        // and media counts are checked.
        AppHost.waitFor(() -> texts(detail).contains("60 coins/min"));
        // One gift row comes from the single gift above, and this anchor has two private media
        // items.
        AppHost.waitFor(() -> gifts.getChildCount() == 1 && media.getChildCount() == 2);
        assertTrue(texts(detail).containsAll(List.of("Layla", "ID: 101", "Coffee, books and long talks.", "Follow")));
        // The gift row's only visible text is its count.
        assertEquals(List.of("x1"), AppHost.texts(gifts));
        // The empty view stays gone because the media list has items.
        assertEquals(View.GONE, detail.findViewById(R.id.empty_view_detail).getVisibility());
    }

    @Test
    public void messageAndVideoChatOpenTheirScreensForTheAnchorAndAnOfflineOneCannotBeCalled() {
        // Camera and audio are granted to the application before any screen opens, so the video
        // chat click is not held back for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        home = host.signIn("sam@example.com");
        Activity detail = openFromList(HOT, LAYLA);
        AppHost.waitFor(() -> texts(detail).contains("60 coins/min"));

        detail.findViewById(R.id.view_anchor_detail_message_bg).performClick();
        // getNextStartedActivity consumes the intent, so the later check after the video chat
        // click sees only the intent that click starts.
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(TextChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(LAYLA, chat.getIntExtra("id", 0));

        // Running queued main-thread tasks lets ButterKnife's click debounce accept clicks again;
        // without it the second tap could be ignored. The other idle calls before a repeated click
        // serve the same purpose.
        AppHost.idle();
        detail.findViewById(R.id.view_anchor_detail_video_chat_bg).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoInvitationActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(LAYLA, call.getIntExtra("id", 0));
        // The price extra is the same 60 that the profile shows as coins per minute.
        assertEquals(60, call.getIntExtra("price", 0));

        // A second detail, for anchor 103, is opened from the same list while the first one stays
        // open. This anchor reports as offline.
        Activity yasmin = openFromList(HOT, 103);
        AppHost.waitFor(() -> texts(yasmin).contains("Offline"));
        yasmin.findViewById(R.id.view_anchor_detail_video_chat_bg).performClick();
        // For an offline anchor the click shows the not-available toast instead of starting a
        // call, and the null next intent below confirms that nothing started.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.the_other_side_not_avail_now),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(yasmin).getNextStartedActivity());
    }

    @Test
    public void followShowsTheAnchorInTheFollowingTabAndUnfollowTakesItOut() {
        home = host.signIn("sam@example.com");
        Activity detail = openFromList(HOT, LAYLA);
        TextView follow = detail.findViewById(R.id.txt_anchor_detail_follow);
        AppHost.waitFor(() -> texts(detail).contains("60 coins/min"));

        detail.findViewById(R.id.view_anchor_detail_fellow_bg).performClick();
        // The label changes only after the follow request has answered, hence the wait.
        // contentEquals is used because getText returns a CharSequence.
        AppHost.waitFor(() -> "Following".contentEquals(follow.getText()));
        ((ViewPager) home.findViewById(R.id.anchors_view_pager)).setCurrentItem(FOLLOWING);
        // The pager is moved first because tab() finds a page by its tag, and that tag exists only
        // after the pager has created the page. The list must then hold only anchor 101.
        AppHost.waitFor(() -> ids(list(FOLLOWING)).equals(List.of(LAYLA)));

        AppHost.idle();
        detail.findViewById(R.id.view_anchor_detail_fellow_bg).performClick();
        AppHost.waitFor(() -> "Follow".contentEquals(follow.getText()));
        // The same button toggles the follow back off, and the following list ends up empty.
        AppHost.waitFor(() -> ids(list(FOLLOWING)).isEmpty());
    }

    @Test
    public void blockTakesTheAnchorOutOfTheListsAndPutsItInTheBlockedList() {
        home = host.signIn("sam@example.com");
        Activity detail = openFromList(HOT, LAYLA);

        // The block button in the report/block sheet sends the block, and the toast reads
        // "success" once the server accepts it.
        menu(detail).findViewById(R.id.bt_report_block).performClick();
        AppHost.waitFor(() -> "success".equals(ShadowToast.getTextOfLatestToast()));

        ((SwipeRefreshLayout.OnRefreshListener) tab(HOT)).onRefresh();
        // The hot fragment's refresh listener is called directly, as a pull-to-refresh would call
        // it. Requiring a non-empty list keeps a list that is still loading from passing as one
        // with the anchor removed.
        AppHost.waitFor(() -> !ids(list(HOT)).isEmpty() && !ids(list(HOT)).contains(LAYLA));
        // The blocked list is its own screen, launched directly, and it must show the blocked
        // anchor by name.
        Activity blocked = host.launch(BlockedListActivity.class);
        AppHost.waitFor(() -> AppHost.texts(blocked.findViewById(R.id.rec_list_blocked)).contains("Layla"));
    }

    @Test
    public void aReportWithAReasonReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        home = host.signIn("sam@example.com");
        Activity detail = openFromList(HOT, LAYLA);

        Dialog report = report(detail);
        ((RadioGroup) report.findViewById(R.id.rg_report_type)).getChildAt(2).performClick();
        ((EditText) report.findViewById(R.id.et_report_content)).setText("asked for money");
        // The third reason in the radio group is chosen and a detail typed before confirming.
        report.findViewById(R.id.btn_ok).performClick();
        AppHost.waitFor(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        List<String[]> reports = reports();
        assertEquals(1, reports.size());
        // Each stored report holds reporter, reported, reason and time; only the first three are
        // compared because the time varies. The reason is the chosen type's label and the typed
        // text joined by ": ", and 201 is the signed-in user's id.
        assertEquals(List.of("201", "101", "Fraud or scam: asked for money"), List.of(reports.get(0)).subList(0, 3));

        AppHost.idle();
        // A fresh report dialog is confirmed with no reason chosen and no text. It is refused with
        // a toast, and the server still holds just the one report.
        report(detail).findViewById(R.id.btn_ok).performClick();
        AppHost.waitFor(() -> "a report needs a reason".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, reports().size());
    }

    @Test
    public void unlockingWithEnoughCoinsShowsTheMediumAndSpendsItsPrice() {
        home = host.signIn("sam@example.com");
        Activity unlock = openFirstMedium();
        View priceBar = unlock.findViewById(R.id.view_unlock_albums_price_bg);
        // Before unlocking, the price bar is visible and shows the medium's price of 80.
        assertEquals(View.VISIBLE, priceBar.getVisibility());
        assertTrue(texts(unlock).contains("80 coins"));

        confirmUnlock(unlock);
        AppHost.waitFor(() -> priceBar.getVisibility() == View.GONE);
        // The balance drops by exactly the price: this account starts with 2000 coins, so 1920
        // remain.
        assertEquals(2000 - 80, (int) api(UserService.class).getMyCoin().blockingFirst().getData());
    }

    @Test
    public void withoutCoinsTheMediumStaysLockedAndCoinPacksAreOfferedUnpaid() {
        // The 560-coin pack is added to the store before sign-in, so it is known before the app
        // asks the store about it.
        PlayStore.addProduct("com.valtabex.android_560", "inapp", "$4.99", 4_990_000L);
        // This account has no coins, so confirming the unlock leads to the get-coins offer instead
        // of spending.
        home = host.signIn("no-coins@example.com");
        Activity unlock = openFirstMedium();
        View priceBar = unlock.findViewById(R.id.view_unlock_albums_price_bg);

        confirmUnlock(unlock);
        // The latest dialog must be the get-coins offer, and it must be showing.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rl_get_coins) != null
                && ShadowDialog.getLatestDialog().isShowing());
        // Nothing was spent, so the medium stays locked.
        assertEquals(View.VISIBLE, priceBar.getVisibility());

        // Get coins lists the server's coin packs; a tap starts the store's purchase, which is not paid.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_get_coins).performClick();
        // The coin list dialog replaces the offer. The server provides five packs, and the first
        // of them is 560 coins.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rec_list_coin) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rec_list_coin)).getChildCount() == 5);
        RecyclerView packs = ShadowDialog.getLatestDialog().findViewById(R.id.rec_list_coin);
        assertEquals("560", ((TextView) packs.getChildAt(0).findViewById(R.id.txt_get_coins_item_coin_value)).getText().toString());
        // A tap before the store has told the pack's details does nothing, so tap until one starts the purchase.
        AppHost.waitFor(() -> {
            // Each attempt clicks, then runs the looper. The dialog closing shows that the store's
            // purchase flow has started.
            packs.getChildAt(0).performClick();
            AppHost.idle();
            return !ShadowDialog.getLatestDialog().isShowing();
        });
        assertEquals(View.VISIBLE, priceBar.getVisibility());
        // Starting a purchase changes nothing by itself: the medium is still locked and the
        // balance is still zero.
        assertEquals(0, (int) api(UserService.class).getMyCoin().blockingFirst().getData());

        // Once the store is paid, the purchase reaches the server and the medium opens.
        PlayStore.completePurchase("com.valtabex.android_560");
        // Once the store completes the purchase, the app reports it and the server credits 560
        // coins.
        AppHost.waitFor(() -> api(UserService.class).getMyCoin().blockingFirst().getData() == 560);
        AppHost.idle();
        confirmUnlock(unlock);
        // With 560 coins the same confirmation now spends 80 and hides the price bar.
        AppHost.waitFor(() -> priceBar.getVisibility() == View.GONE);
    }

    @Test
    public void withoutCoinsAVipSubscriptionFromTheOfferOpensTheMediumOncePaid() {
        // Registered as a subscription product, which the VIP dialog shows the price of.
        PlayStore.addProduct("com.valtabex.android_one_month", "subs", "$9.99", 9_990_000L);
        home = host.signIn("no-coins@example.com");
        Activity unlock = openFirstMedium();
        View priceBar = unlock.findViewById(R.id.view_unlock_albums_price_bg);
        confirmUnlock(unlock);
        // The offer dialog also holds a subscribe link, and tapping it opens the VIP dialog.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips_subscribe_vip) != null);

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips_subscribe_vip).performClick();
        Dialog vip = ShadowDialog.getLatestDialog();
        TextView monthPrice = vip.findViewById(R.id.tv_vip_one_month_value);
        // Waiting for the monthly price shows that the store has answered before the board is
        // tapped.
        AppHost.waitFor(() -> "$9.99".contentEquals(monthPrice.getText()));
        vip.findViewById(R.id.ll_vip_one_month_board).performClick();
        AppHost.idle();
        // Tapping the monthly board starts the subscription and closes the VIP dialog. The medium
        // stays locked because nothing has been paid yet.
        assertFalse(vip.isShowing());
        assertEquals(View.VISIBLE, priceBar.getVisibility());

        PlayStore.completePurchase("com.valtabex.android_one_month");
        // The server marks the user as VIP once the completed subscription reaches it. The user id
        // is read from the app's shared preferences.
        AppHost.waitFor(() -> api(UserService.class).getUserInfo(SPStaticUtils.getInt("user_id")).blockingFirst().getData().isIs_vip());
        AppHost.idle();
        confirmUnlock(unlock);
        // As a VIP the user gets the medium opened by the confirmation, with no coins in the
        // account.
        AppHost.waitFor(() -> priceBar.getVisibility() == View.GONE);
    }

    /**
     * Clicks the unlock button and runs the looper so its confirmation dialog shows, then confirms
     * in that dialog. What happens next depends on the user's coins and VIP status.
     */
    private static void confirmUnlock(Activity unlock) {
        unlock.findViewById(R.id.tv_unlock).performClick();
        AppHost.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_unlock_unlock).performClick();
    }

    /** Opens Layla's first private photo from her profile, reached from the hot list. */
    private Activity openFirstMedium() {
        Activity detail = openFromList(HOT, LAYLA);
        RecyclerView media = detail.findViewById(R.id.rect_list_private_video);
        // Both media cells must be laid out before the first one can be clicked.
        AppHost.waitFor(() -> media.getChildCount() == 2);
        media.getChildAt(0).performClick();
        // The media tap starts the unlock screen from the detail activity, so follow runs it from
        // detail rather than from home.
        Activity unlock = host.follow(detail);
        assertTrue(unlock instanceof UnlockAlbumsActivity);
        return unlock;
    }

    /** Taps the anchor in a tab of the home screen's anchor lists and runs the screen it opens. */
    private Activity openFromList(int page, int anchorId) {
        RecyclerView list = list(page);
        // The id can appear in the adapter's data before its view exists, so a view holder is
        // waited for separately below.
        AppHost.waitFor(() -> ids(list).contains(anchorId));
        int position = ids(list).indexOf(anchorId);
        // RecyclerView creates view holders only for positions near the screen, and
        // findViewHolderForAdapterPosition returns null until layout has run there.
        list.scrollToPosition(position);
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The item click starts the detail screen from the home activity, and follow then runs it.
        Activity detail = host.follow(home);
        assertTrue(detail instanceof AnchorDetailActivity);
        return detail;
    }

    /** The report / block sheet, opened from the toolbar's report action. */
    private static Dialog menu(Activity detail) {
        // Lets pending main-thread work, such as creating the toolbar menu, finish before the
        // action is invoked.
        AppHost.idle();
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_anchor_detail_reprot, 0);
        AppHost.idle();
        // The sheet becomes the most recently shown dialog.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the sheet, then taps its report button. It returns the report dialog, which is now the
     * latest dialog.
     */
    private static Dialog report(Activity detail) {
        menu(detail).findViewById(R.id.bt_report).performClick();
        AppHost.idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Finds the AnchorsFragment among the home activity's fragments, then looks up its page by
     * FragmentPagerAdapter's tag "android:switcher:<pager id>:<position>". It returns null for a
     * page the pager has not created yet.
     */
    private Fragment tab(int page) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof AnchorsFragment) {
                return f.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.anchors_view_pager + ":" + page);
            }
        }
        throw new AssertionError("no anchor lists on the home screen");
    }

    private RecyclerView list(int page) {
        // Throws NullPointerException when the page does not exist yet or has no view.
        return tab(page).getView().findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> ids(RecyclerView list) {
        RecyclerArrayAdapter<Anchors> adapter = (RecyclerArrayAdapter<Anchors>) list.getAdapter();
        // Returns an empty list while no adapter is attached, so waitFor keeps polling instead of
        // failing on a cast or null.
        return adapter == null ? List.of() : adapter.getAllData().stream().map(Anchors::getId).toList();
    }

    private static List<String> texts(Activity activity) {
        // Collects from the decor view, so toolbar texts are included along with the content.
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    private <T> T api(Class<T> service) {
        // Obtains the same Retrofit service the app uses from its Arms app component, so requests
        // go through the app's own client to the test server.
        return ArmsUtils.obtainAppComponentFromContext(home).repositoryManager().obtainRetrofitService(service);
    }

    /** The reports the server holds (reporter, reported, reason, time); it has no endpoint that lists them. */
    @SuppressWarnings("unchecked")
    private List<String[]> reports() throws Exception {
        // Reads the server's private store field and its reports list by reflection; renaming
        // either field breaks this helper.
        Field store = host.server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Object state = store.get(host.server);
        Field reports = state.getClass().getDeclaredField("reports");
        reports.setAccessible(true);
        // The copy is made while holding the server's monitor and returned as an unmodifiable
        // snapshot, so later reports do not change it.
        synchronized (host.server) {
            return List.copyOf((List<String[]>) reports.get(state));
        }
    }
}
