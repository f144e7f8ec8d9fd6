/*
 * Checks profile edits end to end. Each test signs an account in, reaches ProfileActivity by the
 * same taps a user makes, changes one field, and then reads the stored profile straight from the
 * server with a plain HTTP request. Child screens are started for a result, so returnResult hands
 * a finished screen's result code and intent back to the profile, as the framework would. Without
 * that step the profile never hears of the change. my() reads user/my/info with the saved token,
 * so assertions check what the server stored, not just what the screen shows.
 */
package com.valtabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtabex.android.main.mvp.ui.activity.ProfileActivity;
import com.valtabex.android.main.mvp.ui.activity.SelectCountryActivity;
import com.valtabex.android.main.mvp.ui.activity.TextInputActivity;

import io.agora.rtm.RtmClient;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** Editing my profile (S16–S18): reached from the home screen's avatar, then Me's edit action. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppHost host;

    @Before
    public void setUp() {
        // Cleared before sign-in, so no messaging session from an earlier test carries into this
        // one.
        RtmClient.resetNetworkForTests();
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aNicknameTypedInTheEditorIsSavedAndShown() {
        ProfileActivity profile = openProfile();
        TextInputActivity input = edit(profile, R.id.ll_nickname, "Samuel");

        // The shared editor's title shows which field is being edited.
        assertEquals(app.getString(R.string.nickname), ((TextView) input.findViewById(R.id.titleView)).getText().toString());
        TextView nickname = profile.findViewById(R.id.tv_nickname);
        // The profile updates only after the result comes back and the save completes, so the test
        // waits for it.
        AppHost.waitFor(() -> "Samuel".equals(nickname.getText().toString()));
        assertEquals("Samuel", my("nick_name"));
    }

    @Test
    public void anEmptyNicknameIsNotSentAndOneFailingReviewIsNotKept() {
        ProfileActivity profile = openProfile();
        TextInputActivity input = edit(profile, R.id.ll_nickname, "   ");
        // A blank nickname is refused in the editor itself: the editor stays open with a toast and
        // sends nothing.
        assertFalse(input.isFinishing());
        assertEquals(app.getString(R.string.nickname_can_not_be_empty), ShadowToast.getTextOfLatestToast());
        // Closed by hand, because edit only returns results from editors that finished.
        input.finish();

        // The server turns down a nickname with a banned word (300006): the tip shows, the old name stays.
        edit(profile, R.id.ll_nickname, "xxx Sam");
        // Latest dialog, because the refusal tip is the newest one shown.
        AppHost.waitFor(() -> AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.yellow_tip)));
        assertEquals("Sam", ((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("Sam", my("nick_name"));
    }

    @Test
    public void aCountryPickedFromTheListIsSaved() {
        // Granted up front, so no permission request interrupts the picker.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.ll_country).performClick();
        SelectCountryActivity picker = (SelectCountryActivity) host.follow(profile);

        // The list opens at Sam's country (India, far down the alphabet); a neighbour is picked.
        RecyclerView list = picker.findViewById(R.id.rec_list_country);
        AppHost.waitFor(() -> row(list, "India") != null);
        int india = list.indexOfChild(row(list, "India"));
        // Takes the row above India, or the one below when India is the first laid-out row (index
        // 0 gives index 1). Either way, a different country is picked.
        View neighbour = list.getChildAt(india > 0 ? india - 1 : india + 1);
        String picked = ((TextView) neighbour.findViewById(R.id.tv_country_name)).getText().toString();
        neighbour.performClick();
        // The picker has finished, and its result must reach the profile for the change to be
        // saved.
        returnResult(profile, picker);

        TextView country = profile.findViewById(R.id.tv_country);
        AppHost.waitFor(() -> picked.equals(country.getText().toString()));
        assertEquals(picked, my("nationality"));
    }

    @Test
    public void aBirthdayPickedInTheDialogIsSaved() {
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.ll_birthday).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here: 4 is May, so the profile should show 1991-05-09.
        dialog.updateDate(1991, 4, 9);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TextView birthday = profile.findViewById(R.id.tv_birthday);
        AppHost.waitFor(() -> "1991-05-09".equals(birthday.getText().toString()));
        assertEquals("1991-05-09", my("birthday"));
    }

    @Test
    public void aPortraitTakenWithTheCameraIsCroppedUploadedAndAnnounced() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        List<String> heads = new ArrayList<>();
        // Plays the home screen's part, collecting every portrait URL announced on on_head_change.
        Object homeScreen = new Object() {
            @Subscriber(tag = "on_head_change")
            public void onHeadChange(String url) {
                heads.add(url);
            }
        };
        // Unregistered in finally, so a failing assertion does not leave it on the shared default
        // bus.
        EventBus.getDefault().register(homeScreen);
        try {
            ProfileActivity profile = openProfile();
            profile.findViewById(R.id.ll_portrait).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.rl_take_a_photo).performClick();

            // The camera takes the photo into this app's file provider; the cropper writes its result to the file it is given.
            ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            Uri taken = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The photo must go through this app's own file provider authority.
            assertEquals(app.getPackageName() + ".v4.FileProvider", taken.getAuthority());
            // The camera's result carries no data; the app relies on the output URI it chose.
            shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
            ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
            assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
            assertEquals(taken, crop.intent.getData());
            Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Nothing actually crops, so the test writes the cropped bytes itself, to the path the
            // app chose.
            try (OutputStream out = new FileOutputStream(cropped.getPath())) {
                out.write("a photo".getBytes());
            }
            // The crop result returns the same URI the bytes were written to.
            shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(cropped));

            // The announcement comes only after the upload, so its arrival means the portrait is
            // stored.
            AppHost.waitFor(() -> !heads.isEmpty());
            String portrait = my("portrait");
            assertEquals(portrait, heads.get(0));
            assertEquals(portrait, SPStaticUtils.getString("user_portrait"));
            // Fetching the stored URL proves that the uploaded bytes are the ones written after
            // cropping.
            try (InputStream in = new URL(portrait).openStream()) {
                assertEquals("a photo", new String(in.readAllBytes()));
            }
        } finally {
            EventBus.getDefault().unregister(homeScreen);
        }
    }

    /** Signs Sam in and opens the profile as a user does: home avatar, then Me's edit action. */
    private ProfileActivity openProfile() {
        Activity home = host.signIn("sam@example.com");
        home.findViewById(R.id.img_anchor_tab_head).performClick();
        Activity me = host.follow(home);
        Toolbar toolbar = me.findViewById(R.id.toolbar);
        // Runs the toolbar's edit action directly; true means a handler took it.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_me_edit, 0));
        return (ProfileActivity) host.follow(me);
    }

    /** Opens the row's editor, types the text and taps done; a finished editor's result goes back. */
    private TextInputActivity edit(ProfileActivity profile, int row, String text) {
        profile.findViewById(row).performClick();
        TextInputActivity input = (TextInputActivity) host.follow(profile);
        ((EditText) input.findViewById(R.id.edt_text)).setText(text);
        input.findViewById(R.id.bt_done).performClick();
        AppHost.idle();
        // Only a finished editor has a result. A refused entry leaves the editor open and the
        // caller deals with it.
        if (input.isFinishing()) {
            returnResult(profile, input);
        }
        return input;
    }

    private static void returnResult(Activity caller, Activity finished) {
        // Fails if the child is still open, since an unfinished screen has no result to deliver.
        assertTrue(finished.isFinishing());
        // Delivers the child's result code and data to the caller, matched to the intent that
        // started the child.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        AppHost.idle();
    }

    /** The list's row showing the text, or null when no laid-out row does. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** What the server holds as my profile (user/my/info, asked with the signed-in user's token). */
    private JsonObject myInfo() {
        Request request = new Request.Builder().url(host.server.url() + "user/my/info")
                .header("token", SPStaticUtils.getString("user_token")).build();
        // Runs synchronously on the test thread; an I/O failure surfaces unchecked so callers need
        // no throws clause.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Unwraps the data object from the server's response envelope.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String my(String field) {
        // A field missing from the profile makes get return null, and the call then fails the
        // test.
        return myInfo().get(field).getAsString();
    }
}
