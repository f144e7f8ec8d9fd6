/*
 * Walks the settings flows through the real activities under Robolectric, starting each from a
 * signed-in home screen and moving screen to screen with host.follow. The click and clickRow
 * helpers idle the main looper after each tap, so the next screen or dialog exists before it is
 * read. Outcomes that depend on the server are awaited with AppHost.waitFor. Where it matters, the
 * test then reads the server's own answer over HTTP with the user's token, so it checks what the
 * server stored and not only what the screen shows. startBinding fills the phone field, which the
 * binding test reads back; tearDown resets the language singleton after stopping the host.
 */
package com.valtabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jess.arms.utils.ArmsUtils;
import com.valtabex.android.main.app.ValtabexApplication;
import com.valtabex.android.main.app.greendao.TextMessageEntityDao;
import com.valtabex.android.main.app.n.LanguageManager;
import com.valtabex.android.main.mvp.model.api.SocialApi;
import com.valtabex.android.main.mvp.model.entity.BlackListReq;
import com.valtabex.android.main.mvp.ui.activity.AnchorDetailActivity;
import com.valtabex.android.main.mvp.ui.activity.BlockedListActivity;
import com.valtabex.android.main.mvp.ui.activity.HomeActivity;
import com.valtabex.android.main.mvp.ui.activity.LanguageActivity;
import com.valtabex.android.main.mvp.ui.activity.LoginActivity;
import com.valtabex.android.main.mvp.ui.activity.MeActivity;
import com.valtabex.android.main.mvp.ui.activity.NewUserAwardActivity;
import com.valtabex.android.main.mvp.ui.activity.PhoneBindingActivity;
import com.valtabex.android.main.mvp.ui.activity.SettingsActivity;

import io.agora.rtm.RtmClient;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: logout, language, blocked users, phone binding and the invite code, from home. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private AppHost host;
    /**
     * Set by startBinding to the country text followed by the typed number. The binding test uses
     * it to ask the server which code it sent.
     */
    private String phone;

    @Before
    public void setUp() {
        // Runs before the host starts, so real-time messaging begins each test from a cleared
        // network.
        RtmClient.resetNetworkForTests();
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
        // The language choice lives in a process-wide singleton; later tests run in English.
        LanguageManager.getInstance().setLanguage(0);
    }

    @Test
    public void logoutReturnsToLoginWithTheUsersDataGone() {
        Activity settings = openSettings(host.signIn("sam@example.com"));
        // The push token is read before signing out, so the test can require a different token
        // afterwards.
        String pushToken = pushToken();
        click(settings, R.id.btn_sign_out);

        // Sign-out opens SplashActivity. With no token stored, the splash then routes on to
        // LoginActivity.
        Activity splash = host.follow(settings);
        assertTrue(splash instanceof SplashActivity);
        assertTrue(host.follow(splash) instanceof LoginActivity);
        assertTrue(SPStaticUtils.getString("user_token").isEmpty());
        // The -1 default makes this pass only if user_id is absent or stored as -1.
        assertEquals(-1, SPStaticUtils.getInt("user_id", -1));
        assertTrue(SPStaticUtils.getString("user_name").isEmpty());
        assertNotEquals(pushToken, pushToken());

        // The next account's sign-in logs real-time messaging in as that account, not the old one.
        host.signIn("mia@example.com");
        // The new account's numeric user id, as a string, is the peer id the messaging test sends
        // to.
        String mia = String.valueOf(SPStaticUtils.getInt("user_id"));
        PeerClient layla = PeerClient.login("101");
        // The send is repeated until it returns 0. That one accepted message must then appear as
        // the single stored TextMessageEntity, which shows the new account received it.
        AppHost.waitFor(() -> layla.send(mia, "TX{\"message_info\":\"Hi Mia\"}") == 0);
        TextMessageEntityDao messages = ((ValtabexApplication) settings.getApplication()).getDaoSession().getTextMessageEntityDao();
        AppHost.waitFor(() -> messages.count() == 1);
        assertNotEquals(0, layla.send("201", "TX{\"message_info\":\"Hi Sam\"}"));
    }

    @Test
    public void switchingToArabicRestartsInArabicAndTheServerSawIt() {
        Activity home = host.signIn("sam@example.com");
        Activity settings = openSettings(home);
        click(settings, R.id.ll_language);
        Activity language = host.follow(settings);
        assertTrue(language instanceof LanguageActivity);

        // Row 1 is the language later checked as index 1 and as "ar" on the server. tearDown puts
        // index 0 back.
        clickRow(language, R.id.rec_list_lan, 1);
        click(language, R.id.confirm);
        // The screens closed for the restart are destroyed, as the system does, while the upload runs.
        assertTrue(language.isFinishing() && home.isFinishing());
        new Instrumentation().callActivityOnDestroy(language);

        Activity splash = host.follow(language);
        assertTrue(splash instanceof SplashActivity);
        // Strings resolved on the restarted splash already come from the Arabic resources.
        assertEquals("اللغة", splash.getString(R.string.settings_language));
        Activity arabicHome = host.follow(splash);
        assertTrue(arabicHome instanceof HomeActivity);
        // The token is read after the restart, and the wait polls user/my/info until the language
        // upload has reached the server.
        String token = SPStaticUtils.getString("user_token");
        AppHost.waitFor(() -> myInfo(token).contains("\"lang\":\"ar\""));

        // Confirming the marked language, Arabic, just closes the screen.
        Activity again = openSettings(arabicHome);
        click(again, R.id.ll_language);
        Activity marked = host.follow(again);
        RecyclerView rows = marked.findViewById(R.id.rec_list_lan);
        // The wait lets row 1, the marked language, be bound before confirm is tapped.
        AppHost.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        click(marked, R.id.confirm);
        // Confirming without a change finishes only the language screen. Home stays open, no
        // activity is started, and the index and the server's stored language stay as they were.
        assertTrue(marked.isFinishing() && !arabicHome.isFinishing());
        assertNull(shadowOf(marked).peekNextStartedActivity());
        assertEquals(1, LanguageManager.getInstance().getLanguageIndex());
        assertTrue(myInfo(token).contains("\"lang\":\"ar\""));
    }

    @Test
    public void unblockingRemovesTheUserFromTheList() {
        Activity home = host.signIn("sam@example.com");
        // Blocks user 102 through SocialApi directly and blocks until the server answers, so the
        // entry exists before the blocked list loads.
        ArmsUtils.obtainAppComponentFromContext(home).repositoryManager().obtainRetrofitService(SocialApi.class)
                .addBlacklist(new BlackListReq(102)).blockingFirst();
        Activity settings = openSettings(home);
        click(settings, R.id.ll_blocked_list);
        BlockedListActivity blocked = (BlockedListActivity) host.follow(settings);
        RecyclerView list = blocked.findViewById(R.id.rec_list_blocked);
        // Waits for the adapter count and the laid-out child count both to reach 1, so the row can
        // be clicked.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertTrue(AppHost.texts(list).contains("Noura"));

        // The row opens the user's page; its button offers to unblock.
        list.getChildAt(0).performClick();
        Activity detail = host.follow(blocked);
        assertTrue(detail instanceof AnchorDetailActivity);
        // The user page receives the blocked user's id as the int extra "id".
        assertEquals(102, detail.getIntent().getIntExtra("id", 0));

        // The unblock button is inside the row and does not open the user page. It shows a dialog
        // that names the user followed by a question mark, and its rl_unblock view confirms.
        list.getChildAt(0).findViewById(R.id.bt_unblock).performClick();
        AppHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("Noura?"));
        dialog.findViewById(R.id.rl_unblock).performClick();

        // Once the server confirms, the list empties and txt_empty shows. The server's blacklist
        // then returns an empty data array.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, blocked.findViewById(R.id.txt_empty).getVisibility());
        assertTrue(get("blacklist/get", SPStaticUtils.getString("user_token")).contains("\"data\":[]"));
    }

    @Test
    public void aWrongBindingCodeShowsTheErrorStepAndTheRightOneBinds() {
        Activity settings = openSettings(host.signIn("sam@example.com"));

        PhoneBindingActivity binding = startBinding(settings);
        // Picks a code that is sure to be wrong: if the server sent 000000 it types 111111, and
        // otherwise 000000.
        typeCode(binding, host.server.sentCode(phone).equals("000000") ? "111111" : "000000");
        AppHost.waitFor(() -> AppHost.texts(binding.findViewById(R.id.fragment_container))
                .contains(binding.getString(R.string.phone_binding_error)));
        // The toast shows the server's message for the wrong code.
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
        // Going back closes this binding screen, and idle lets it finish before a new binding
        // starts from settings.
        binding.onBackPressed();
        AppHost.idle();

        PhoneBindingActivity again = startBinding(settings);
        // The second startBinding asks for a new code, so sentCode is read again here.
        typeCode(again, host.server.sentCode(phone));
        // btn_ok appears only on the success step. By then the server's info must list the bound
        // phone number.
        AppHost.waitFor(() -> again.findViewById(R.id.btn_ok) != null);
        assertTrue(myInfo(SPStaticUtils.getString("user_token")).contains("\"phone\":\"" + phone + "\""));
        again.findViewById(R.id.btn_ok).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void anInviteCodeAcceptedTwiceIsRefusedTheSecondTime() {
        Activity me = openMe(host.signIn("sam@example.com"));
        TextView code = me.findViewById(R.id.tv_code);
        // The invite code loads asynchronously, so the test waits for non-empty text before
        // copying it.
        AppHost.waitFor(() -> code.getText().length() > 0);
        String samsCode = code.getText().toString();

        // Signing in a second account gives a user who has not yet accepted an invitation. The
        // share row on its own page opens the award screen.
        Activity newMe = openMe(host.signIn("invitee@example.com"));
        click(newMe, R.id.ll_share);
        Activity award = host.follow(newMe);
        assertTrue(award instanceof NewUserAwardActivity);

        // An empty code is the server's to refuse.
        click(award, R.id.btn_submit);
        AppHost.waitFor(() -> "invalid invitation code".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) award.findViewById(R.id.et_accept_code)).setText(samsCode);
        click(award, R.id.btn_submit);
        // The same code is submitted twice: the first time the server accepts it, the second time
        // it refuses because this user already accepted one. Each wait matches the exact toast
        // text.
        AppHost.waitFor(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        click(award, R.id.btn_submit);
        AppHost.waitFor(() -> "you have already accepted an invitation".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theInfoScreensOpenFromSettings() {
        Activity settings = openSettings(host.signIn("sam@example.com"));
        // Each info screen is followed from settings, which stays open, and is checked by a text
        // it shows, such as the version string formatted with "1.0".
        click(settings, R.id.ll_about_us);
        assertTrue(AppHost.texts(host.follow(settings).getWindow().getDecorView())
                .contains(settings.getString(R.string.settings_version, "1.0")));
        click(settings, R.id.ll_privacy_policy);
        assertTrue(AppHost.texts(host.follow(settings).getWindow().getDecorView())
                .contains(settings.getString(R.string.privacy_policy_text)));
        click(settings, R.id.ll_feedback);
        assertTrue(AppHost.texts(host.follow(settings).getWindow().getDecorView())
                .contains(settings.getString(R.string.settings_feedback)));
    }

    // --- helpers -------------------------------------------------------------------------------

    /** Home's portrait opens the user's own page. */
    private Activity openMe(Activity home) {
        // The portrait tap is followed to the next started screen, which must be MeActivity.
        click(home, R.id.img_anchor_tab_head);
        Activity me = host.follow(home);
        assertTrue(me instanceof MeActivity);
        return me;
    }

    private Activity openSettings(Activity home) {
        // Goes through the user's own page, because that page holds the settings entry.
        Activity me = openMe(home);
        click(me, R.id.ll_setting);
        Activity settings = host.follow(me);
        assertTrue(settings instanceof SettingsActivity);
        return settings;
    }

    /**
     * Settings → phone binding → start → a country from the calling code list and a number → the
     * code was sent to that number (kept in {@link #phone}).
     */
    private PhoneBindingActivity startBinding(Activity settings) {
        click(settings, R.id.ll_binding_now);
        PhoneBindingActivity binding = (PhoneBindingActivity) host.follow(settings);
        click(binding, R.id.btn_binding_now);
        click(binding, R.id.tv_select_country);
        // Picks the first calling code in the list. After that, the phone input row must be
        // visible.
        clickRow(binding, R.id.rec_list_country_code, 0);
        TextView country = binding.findViewById(R.id.tv_select_country);
        assertEquals(View.VISIBLE, binding.findViewById(R.id.ll_phone_input).getVisibility());
        ((EditText) binding.findViewById(R.id.edit_number)).setText("9876543210");
        click(binding, R.id.btn_binding_input_phone_next);
        AppHost.waitFor(() -> binding.findViewById(R.id.tv_phone_number) != null);
        // Built from the country text after the pick plus the typed number, so it matches the
        // number shown on the confirmation step.
        phone = country.getText() + "9876543210";
        assertTrue(AppHost.texts(binding.findViewById(R.id.fragment_container)).toString().contains(phone));
        // Confirming sends the code to phone. The caller then types it with typeCode.
        click(binding, R.id.btn_confirm);
        return binding;
    }

    private static void typeCode(Activity binding, String code) {
        ((EditText) binding.findViewById(R.id.confirmation_code)).setText(code);
        // The code must be in the field before next is tapped, because the tap submits it.
        click(binding, R.id.btn_binding_input_code_next);
    }

    private static void click(Activity activity, int id) {
        // Idling after the tap runs the work the click posted, such as starting the next activity.
        activity.findViewById(id).performClick();
        AppHost.idle();
    }

    private static void clickRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // RecyclerView binds rows only after layout, and findViewHolderForAdapterPosition returns
        // null until then.
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idle();
    }

    private static String pushToken() {
        // The success listener fills the AtomicReference, and the wait polls it, because the token
        // arrives through a callback.
        AtomicReference<String> token = new AtomicReference<>();
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(result -> token.set(result.getToken()));
        AppHost.waitFor(() -> token.get() != null);
        return token.get();
    }

    private String myInfo(String token) {
        return get("user/my/info", token);
    }

    /** What the server answers the signed-in user, read over HTTP as the app would. */
    private String get(String path, String token) {
        try {
            // The user's token goes in the "token" header, as the app sends it.
            HttpURLConnection connection = (HttpURLConnection) new URL(host.server.url() + path).openConnection();
            connection.setRequestProperty("token", token);
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            // HttpURLConnection throws IOException on an error status as well as on connection
            // failure. Either case fails the test with the cause attached.
            throw new AssertionError(e);
        }
    }
}
