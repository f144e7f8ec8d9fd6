/*
 * Robolectric tests of the home screen. Each test gets a fresh AppHost in setUp, and tearDown
 * stops it. RtmClient.resetNetworkForTests runs before the host starts, so messaging logins from
 * earlier tests cannot carry over. The tests cover four things: a signed-in home with its tabs,
 * its messaging reachability and its heartbeat; the update dialog shown when the installed version
 * code is set to 0; and a signed-out home that never logs in to messaging.
 */
package com.valtabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;

import com.jess.arms.utils.ArmsUtils;
import com.valtabex.android.main.mvp.model.api.UserService;
import com.valtabex.android.main.mvp.ui.activity.HomeActivity;
import com.valtabex.android.main.mvp.ui.widget.xtablayout.XTabLayout;

import io.agora.rtm.RtmClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private AppHost host;

    @Before
    public void setUp() {
        // This runs before AppHost.start, so any messaging login the new host makes is the only
        // one on the network.
        RtmClient.resetNetworkForTests();
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void signedInHomeShowsItsTabsAndKeepsTheUserOnline() {
        Activity home = host.signIn("sam@example.com");
        XTabLayout tabs = home.findViewById(R.id.xtab_home);
        // The home screen's tab layout must hold exactly three tabs.
        assertEquals(3, tabs.getTabCount());

        // The RTM login made the user reachable by a peer.
        PeerClient peer = PeerClient.login("101");
        // 201 is the id this account is stored under at sign-in. The send is retried until it
        // returns 0, and a nonzero result means 201 is not reachable over RTM.
        AppHost.waitFor(() -> peer.send("201", "TX{}") == 0);

        // A new home screen sends a heartbeat at once: the server sees the user active again.
        host.server.advanceClock(60 * 60 * 1000L);
        // Moving the server clock one hour ahead (60 * 60 * 1000 ms) before this launch means only
        // a heartbeat from the new home screen can make the user active again.
        host.launch(HomeActivity.class);
        UserService users = ArmsUtils.obtainAppComponentFromContext(home).repositoryManager()
                .obtainRetrofitService(UserService.class);
        // getOff_durition can read 0 only if activity was recorded after the one-hour jump. The
        // service comes from the app's own repository manager, so the query uses the app's
        // Retrofit setup.
        AppHost.waitFor(() -> users.getLastActive(201).blockingFirst().getData().getOff_durition() == 0);
    }

    @Test
    public void anOlderVersionSeesTheServersUpdateDialog() throws Exception {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // The package is installed again with version code 0, so the launched home screen reports
        // a version below any the server offers.
        info.versionCode = 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);

        host.launch(HomeActivity.class);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is matched by its visible text, the find_new_version string, among the texts
        // AppHost.texts gathers from the whole decor view.
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView())
                .contains(RuntimeEnvironment.getApplication().getString(R.string.find_new_version)));
    }

    @Test
    public void signedOutHomeDoesNotLogInToMessaging() {
        host.launch(HomeActivity.class);
        AppHost.waitFor(() -> true);
        // With no sign-in, the app is not on the messaging network, so a send from the app to 101
        // must return a nonzero code.
        assertNotEquals(0, PeerClient.sendFromApp("101", "TX{}"));
    }
}
