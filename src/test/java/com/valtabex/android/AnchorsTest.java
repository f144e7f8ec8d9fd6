/*
 * Checks the first two home tabs end to end: the hot, new and following anchor lists with their
 * country chips, and the following tab's refresh, online-only filter and paging. It also covers
 * the avatar's login prompt and profile link, and the charm and giver rankings. Tests sign in
 * through AppHost and reach fragments by walking the home activity's fragment managers and pager
 * tags. Server data is set up through the app's own Retrofit services and the server's clock.
 * tearDown clears the scheduler hook that one test installs before stopping the host.
 */
package com.valtabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.valtabex.android.main.mvp.model.api.AuthApi;
import com.valtabex.android.main.mvp.model.api.GiftApi;
import com.valtabex.android.main.mvp.model.api.SocialApi;
import com.valtabex.android.main.mvp.model.entity.Anchors;
import com.valtabex.android.main.mvp.model.entity.FollowReq;
import com.valtabex.android.main.mvp.model.entity.GiftGiveReq;
import com.valtabex.android.main.mvp.ui.activity.AnchorDetailActivity;
import com.valtabex.android.main.mvp.ui.activity.HomeActivity;
import com.valtabex.android.main.mvp.ui.activity.MeActivity;
import com.valtabex.android.main.mvp.ui.fragment.AnchorsFragment;
import com.valtabex.android.main.mvp.ui.fragment.RankTabFragment;
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter;
import com.valtabex.android.main.mvp.ui.widget.xtablayout.XTabLayout;

import io.agora.rtm.RtmClient;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

/** The anchor lists, the following tab, the avatar and the rankings of the first two Home tabs. */
@RunWith(RobolectricTestRunner.class)
public class AnchorsTest {

    private AppHost host;

    @Before
    public void setUp() {
        RtmClient.resetNetworkForTests();
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        // Cleared again in case a test failed before resetting it; otherwise later work could be
        // scheduled on a TestScheduler that never advances.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        host.stop();
    }

    @Test
    public void hotAndNewTabsListTheServersAnchorsOfTheChosenCountryAndOpenTheirDetail() {
        Activity home = host.signIn("sam@example.com");
        Fragment hot = anchorsPage(home, 0);
        AppHost.waitFor(() -> texts(hot, R.id.recyclerView).contains("Layla"));
        // The chip order is fixed. Hindi is at index 3, which the selection checks below rely on.
        assertEquals(List.of("All", "Arabic", "English", "Hindi", "Filipino"), texts(hot, R.id.recyclerView_country));

        clickText(hot.getView().findViewById(R.id.recyclerView_country), "Hindi");
        // Choosing Hindi puts these two anchors first and drops anchors of other countries.
        AppHost.waitFor(() -> startsWith(names(hot), "Priya", "Kavya"));
        assertFalse(names(hot).contains("Layla"));
        RecyclerView chips = hot.getView().findViewById(R.id.recyclerView_country);
        assertTrue(chips.getChildAt(3).findViewById(R.id.tv_country).isSelected());
        assertFalse(chips.getChildAt(0).findViewById(R.id.tv_country).isSelected());

        // Position 1 of the home tab layout is the new list.
        selectTab(anchorsFragment(home).getView().findViewById(R.id.tl_tab_home), 1);
        Fragment fresh = anchorsPage(home, 1);
        AppHost.waitFor(() -> startsWith(names(fresh), "Kavya", "Sara"));

        clickText(fresh.getView().findViewById(R.id.recyclerView), "Sara");
        Activity detail = host.follow(home);
        assertTrue(detail instanceof AnchorDetailActivity);
        // The list passes the anchor's id and nationality to the detail screen as extras.
        assertEquals(109, detail.getIntent().getIntExtra("id", 0));
        assertEquals("Jordan", detail.getIntent().getStringExtra("nationality"));
    }

    @Test
    public void followingTabShowsFollowsRefreshesOnANewFollowAndItsOnlineOnlySwitchFilters() {
        // The switch drops toggles within a second of the last; that second passes on this clock.
        TestScheduler clock = new TestScheduler();
        // The hook is installed only while the home screen is created, so that the switch's
        // one-second throttle runs on the test clock. It is removed right after so all other work
        // uses the normal scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Activity home = host.signIn("sam@example.com");
        RxJavaPlugins.setComputationSchedulerHandler(null);

        selectTab(anchorsFragment(home).getView().findViewById(R.id.tl_tab_home), 2);
        Fragment following = anchorsPage(home, 2);
        // With no follows yet, the empty text is shown.
        AppHost.waitFor(() -> following.getView().findViewById(R.id.txt_empty).isShown());

        // Yasmin (offline) is followed elsewhere; following Layla on her detail screen refreshes the tab.
        api(home, SocialApi.class).confirmFollow(new FollowReq("103")).blockingFirst();
        Fragment hot = anchorsPage(home, 0);
        AppHost.waitFor(() -> names(hot).contains("Layla"));
        clickText(hot.getView().findViewById(R.id.recyclerView), "Layla");
        Activity detail = host.follow(home);
        // Waiting for the Follow label means the profile has loaded, so the button is in its
        // unfollowed state before the click.
        AppHost.waitFor(() -> AppHost.texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.follow)));
        detail.findViewById(R.id.view_anchor_detail_fellow_bg).performClick();
        // The following tab refreshes without any action in the list, and then holds both follows
        // in this order.
        AppHost.waitFor(() -> names(following).equals(List.of("Layla", "Yasmin")));
        assertFalse(following.getView().findViewById(R.id.txt_empty).isShown());

        // One second on the test clock lets the next toggle through the switch's throttle window.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        Switch onlineOnly = following.getView().findViewById(R.id.switch1);
        onlineOnly.performClick();
        // Online only hides anchor 103, the offline one.
        AppHost.waitFor(() -> names(following).equals(List.of("Layla")));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        onlineOnly.performClick();
        // A second toggle after another second brings the offline anchor back.
        AppHost.waitFor(() -> names(following).equals(List.of("Layla", "Yasmin")));
    }

    @Test
    public void followingTabLoadsTheNextPageAtTheEndOfTheList() {
        Activity home = host.signIn("sam@example.com");
        SocialApi social = api(home, SocialApi.class);
        // Twelve anchors, 101 through 112, plus nine new fan accounts make 21 follows, one more
        // than the first page of 20 holds.
        for (int id = 101; id <= 112; id++) {
            social.confirmFollow(new FollowReq(String.valueOf(id))).blockingFirst();
        }
        for (int i = 0; i < 9; i++) {
            // Each Google login for a new address creates a user and returns its id, which is then
            // followed.
            int id = api(home, AuthApi.class).loginGoogleCallback("fan" + i + "@example.com", "device", "android", "")
                    .blockingFirst().getData().getId();
            social.confirmFollow(new FollowReq(String.valueOf(id))).blockingFirst();
        }

        selectTab(anchorsFragment(home).getView().findViewById(R.id.tl_tab_home), 2);
        Fragment following = anchorsPage(home, 2);
        RecyclerView list = following.getView().findViewById(R.id.recyclerView);
        RecyclerArrayAdapter<?> anchors = (RecyclerArrayAdapter<?>) list.getAdapter();
        AppHost.waitFor(() -> anchors.getCount() == 20);
        // Scrolling to the end loads the next page, which adds the 21st follow.
        list.scrollToPosition(20);
        AppHost.waitFor(() -> anchors.getCount() == 21);
        // Scrolling again after the load brings the newly added last item on screen, so names()
        // can see it.
        list.scrollToPosition(20);
        AppHost.idle();
        List<String> shown = names(following);
        // The last visible name must be the name of the item at index 20, the one the second page
        // added.
        assertEquals(((Anchors) anchors.getItem(20)).getNick_name(), shown.get(shown.size() - 1));
    }

    @Test
    public void theAvatarOpensTheMeScreenOrSignedOutTheLoginDialogAndFollowsANewPortrait() {
        Activity signedOut = host.launch(HomeActivity.class);
        // While signed out, the avatar opens a login dialog rather than the profile.
        anchorsFragment(signedOut).getView().findViewById(R.id.img_anchor_tab_head).performClick();
        AppHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.rl_go_to_login).isShown());

        // Its button starts the app again from the launcher, which sends a signed-out user to sign-in.
        dialog.findViewById(R.id.rl_go_to_login).performClick();
        // The restart is read from the application's shadow, where this start is recorded.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        Activity home = host.signIn("sam@example.com");
        ImageView avatar = anchorsFragment(home).getView().findViewById(R.id.img_anchor_tab_head);
        // fromServer becomes true once a drawable that was not made from a resource is set, that
        // is, the picture loaded from the server.
        AppHost.waitFor(() -> fromServer(avatar.getDrawable()));
        avatar.performClick();
        // Signed in, the avatar click starts the Me screen from home.
        assertTrue(host.follow(home) instanceof MeActivity);

        // A new portrait (as the profile screen announces it) replaces the one shown.
        Drawable old = avatar.getDrawable();
        // host.server.url() builds a URL on the test server. The wait requires a different
        // drawable object, not just any server-loaded image.
        EventBus.getDefault().post(host.server.url() + "img/sam-new.png", "on_head_change");
        AppHost.waitFor(() -> fromServer(avatar.getDrawable()) && avatar.getDrawable() != old);
    }

    @Test
    public void rankingTabShowsTheGiftsOfTheDayAndOfTheWeek() {
        Activity home = host.signIn("sam@example.com");
        GiftApi gifts = api(home, GiftApi.class);
        give(gifts, 106, 3);             // Maria 99, given five days ago
        // Moving the server clock five days ahead puts the first gift outside today but still
        // inside this week.
        host.server.advanceClock(5 * 24 * 3600 * 1000L);
        give(gifts, 101, 5);             // Layla 999
        give(gifts, 104, 4);             // Priya 299
        give(gifts, 102, 2);             // Noura 30
        give(gifts, 108, 1);             // Emily 10

        // The next time the user opens the app, its ranking tab shows them.
        home = host.launch(HomeActivity.class);
        selectTab(home.findViewById(R.id.xtab_home), 1);
        // Page 0 is the charm ranking, which opens on the day view. 999, 299 and 30 take the
        // podium and 10 is fourth in the list, while the 99 from five days ago is left out.
        Fragment charm = rankingPage(home, 0);
        AppHost.waitFor(() -> texts(charm, R.id.tv_name_first).contains("Layla"));
        assertEquals(List.of("Priya", "299"), List.of(text(charm, R.id.tv_name_second), text(charm, R.id.tv_value_second)));
        assertEquals("Noura", text(charm, R.id.tv_name_third));
        assertEquals(List.of("4", "Emily", "10"), texts(charm, R.id.rank_list));

        // The right switch shows the week: 99 enters at third, which pushes 30 to fourth and 10 to
        // fifth.
        charm.getView().findViewById(R.id.btn_rank_switch_rgiht).performClick();
        AppHost.waitFor(() -> "Maria".equals(text(charm, R.id.tv_name_third)));
        assertEquals(List.of("4", "Noura", "30", "5", "Emily", "10"), texts(charm, R.id.rank_list));

        selectTab(rankTab(home).getView().findViewById(R.id.rank_tab), 1);
        // Page 1 ranks givers. The signed-in user gave all of today's gifts, 999 + 299 + 30 + 10 =
        // 1338, which is shown as "1.3K", and nobody else gave, so second place is empty.
        Fragment givers = rankingPage(home, 1);
        AppHost.waitFor(() -> "Sam".equals(text(givers, R.id.tv_name_first)));
        assertEquals("1.3K", text(givers, R.id.tv_value_first));
        assertEquals("", text(givers, R.id.tv_name_second));
    }

    /**
     * Gives one gift through the app's gift service and fails the test unless the server answers
     * code "0".
     */
    private static void give(GiftApi gifts, int to, int giftId) {
        GiftGiveReq req = new GiftGiveReq();
        req.setTo_uid(to);
        req.setGift_id(giftId);
        assertEquals("0", gifts.giveGift(req).blockingFirst().getCode());
    }

    private static <T> T api(Activity activity, Class<T> service) {
        // Obtains the service from the app's Arms component, so the request goes through the app's
        // own client.
        return ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager().obtainRetrofitService(service);
    }

    private static AnchorsFragment anchorsFragment(Activity home) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof AnchorsFragment) {
                return (AnchorsFragment) f;
            }
        }
        throw new AssertionError("no anchors tab");
    }

    private static RankTabFragment rankTab(Activity home) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof RankTabFragment) {
                return (RankTabFragment) f;
            }
        }
        throw new AssertionError("no ranking tab");
    }

    /**
     * Looks pages up by FragmentPagerAdapter's tag; the result is null until the pager creates
     * that page.
     */
    private static Fragment anchorsPage(Activity home, int position) {
        return anchorsFragment(home).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.anchors_view_pager + ":" + position);
    }

    private static Fragment rankingPage(Activity home, int position) {
        return rankTab(home).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.rank_view_pager + ":" + position);
    }

    /**
     * Accepts either tab widget, since the tests call it with both an XTabLayout and a support
     * TabLayout. The idle afterwards lets the pager switch pages before any lookup.
     */
    private static void selectTab(View tabLayout, int position) {
        if (tabLayout instanceof XTabLayout) {
            ((XTabLayout) tabLayout).getTabAt(position).select();
        } else {
            ((TabLayout) tabLayout).getTabAt(position).select();
        }
        AppHost.idle();
    }

    private static List<String> texts(Fragment fragment, int id) {
        return AppHost.texts(fragment.getView().findViewById(id));
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** The names in the anchor cells the list shows. */
    private static List<String> names(Fragment fragment) {
        // Only cells that are currently laid out are counted, so the result covers the visible
        // part of the list. Children without a tv_name are skipped.
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(((TextView) name).getText().toString());
            }
        }
        return names;
    }

    /** A picture Glide loaded from a URL, not one of the app's drawables. */
    private static boolean fromServer(Drawable drawable) {
        // Robolectric records -1 as the source resource for a drawable that was not created from a
        // resource, which tells a loaded picture apart from a resource placeholder.
        return drawable != null && shadowOf(drawable).getCreatedFromResId() == -1;
    }

    private static boolean startsWith(List<String> names, String... first) {
        // True only when the list is at least as long as the expected names and begins with them
        // in order.
        return names.size() >= first.length && names.subList(0, first.length).equals(List.of(first));
    }

    /**
     * Clicks the first direct child whose visible texts include the text, then runs the looper. If
     * no child matches, it fails and lists what is shown.
     */
    private static void clickText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                AppHost.idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + AppHost.texts(list));
    }
}
