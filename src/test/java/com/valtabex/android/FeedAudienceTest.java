/*
 * Checks that the feed list shows the server's posts and that likes round-trip to the server, that
 * the audience grid lists audience users (a new sign-up included, anchors excluded) and opens
 * their detail, and that the users list shows the server's users. `show` launches a fresh
 * `FragmentActivity` and keeps it in `container`, which `host.follow` then uses to find the
 * activity a grid click started.
 */
package com.valtabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.valtabex.android.main.mvp.model.api.AuthApi;
import com.valtabex.android.main.mvp.model.api.FeedApi;
import com.valtabex.android.main.mvp.model.entity.FeedEntity;
import com.valtabex.android.main.mvp.ui.activity.AnchorDetailActivity;
import com.valtabex.android.main.mvp.ui.activity.UserActivity;
import com.valtabex.android.main.mvp.ui.fragment.AnchorHostFragment;
import com.valtabex.android.main.mvp.ui.fragment.ExploreFragment;

import io.agora.rtm.RtmClient;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The feed, the audience grid and the users list, which nothing in the app opens; the
 * fragments are put into a plain FragmentActivity as a host would.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAudienceTest {

    private AppHost host;
    /**
     * Set by each `show` call, which replaces any earlier container.
     */
    private FragmentActivity container;

    @Before
    public void setUp() {
        // Cleared before the app starts, so no messaging client from another test stays logged in.
        RtmClient.resetNetworkForTests();
        host = AppHost.start();
        // Storage permission is granted before the fragments open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void feedListsTheServersPostsAndALikeReachesTheServer() {
        Activity home = host.signIn("sam@example.com");
        // The feed is added without the visible-page hint; the audience grid needs the hint to
        // load.
        ExploreFragment feed = show(new ExploreFragment(), false);
        RecyclerView list = feed.getView().findViewById(R.id.rec_list);
        AppHost.waitFor(() -> AppHost.texts(list).contains("Good morning from Cairo!"));
        View first = list.getChildAt(0);
        assertEquals(List.of("Layla", "Good morning from Cairo!", "12"),
                List.of(text(first, R.id.tv_name), text(first, R.id.tv_content), text(first, R.id.tv_like)));

        first.findViewById(R.id.ll_feed_like).performClick();
        // A like moves the count from 12 to 13 and marks the server's post as liked; a second
        // click takes it back to 12.
        AppHost.waitFor(() -> "13".equals(text(list.getChildAt(0), R.id.tv_like)));
        FeedEntity post = serverFeed(home).get(0);
        assertTrue(post.isLiked());
        assertEquals(13, post.getHeart());

        list.getChildAt(0).findViewById(R.id.ll_feed_like).performClick();
        AppHost.waitFor(() -> "12".equals(text(list.getChildAt(0), R.id.tv_like)));
        assertEquals(12, serverFeed(home).get(0).getHeart());
    }

    @Test
    public void audienceGridListsAudienceUsersAndOpensTheirDetail() {
        Activity home = host.signIn("sam@example.com");
        // Signs up a new account through the app's own auth service; a new user is listed under
        // the default name "User" plus their id.
        int newcomer = ArmsUtils.obtainAppComponentFromContext(home).repositoryManager().obtainRetrofitService(AuthApi.class)
                .loginGoogleCallback("mia@example.com", "device", "android", "").blockingFirst().getData().getId();
        AnchorHostFragment audience = show(new AnchorHostFragment(), true);
        RecyclerView grid = audience.getView().findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> AppHost.texts(grid).containsAll(List.of("Lena", "User" + newcomer)));
        // Layla is an anchor, so she is kept out of the audience grid.
        assertFalse(AppHost.texts(grid).contains("Layla"));

        for (int i = 0; i < grid.getChildCount(); i++) {
            if (AppHost.texts(grid.getChildAt(i)).contains("Lena")) {
                grid.getChildAt(i).performClick();
            }
        }
        // The grid's fragment lives in `container`, so that is the activity that started the
        // detail.
        Activity detail = host.follow(container);
        assertTrue(detail instanceof AnchorDetailActivity);
        // Lena's id, 202, is passed as the detail's "id" extra.
        assertEquals(202, detail.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void usersListShowsTheServersUsers() {
        Activity users = host.launch(UserActivity.class);
        RecyclerView list = users.findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> list.getChildCount() > 0);
        // Only the first three entries are checked, in the server's order.
        assertEquals(List.of("Layla", "Noura", "Yasmin"), AppHost.texts(list).subList(0, 3));
    }

    /** Puts the fragment into a plain activity, as the visible page of a pager would be when asked. */
    private <T extends Fragment> T show(T fragment, boolean visiblePage) {
        container = host.launch(FragmentActivity.class);
        if (visiblePage) {
            // The hint is set before the fragment is added, as a pager would set it for its
            // current page.
            fragment.setUserVisibleHint(true);
        }
        // `commitNow` attaches the view at once, and the idle run lets its first loads start
        // before the test reads it.
        container.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppHost.idle();
        return fragment;
    }

    private static List<FeedEntity> serverFeed(Activity activity) {
        // Reads page 1 of the feed (10 posts) straight from the server, so the like is checked
        // apart from the list's own display.
        return ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager()
                .obtainRetrofitService(FeedApi.class).getFeedList(1, 10).blockingFirst().getData();
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
