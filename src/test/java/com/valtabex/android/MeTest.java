/*
 * Robolectric tests of the Me screen, reached through the avatar on the home screen, and of the
 * screens it leads to: VIP, coins, invite award, settings, the following and fans lists, and the
 * private album. Each test signs in on a fresh AppHost and compares the screens with what the
 * server reports. The server is queried through the app's own Retrofit services, which api takes
 * from the app component's repository manager. postAsLena uses a separate OkHttp client to act as
 * a second account, so the server holds data the signed-in user did not create. photo writes small
 * files into the cache directory, and the tests upload these as pictures.
 */
package com.valtabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.valtabex.android.main.mvp.model.PrivateModel;
import com.valtabex.android.main.mvp.model.api.AuthApi;
import com.valtabex.android.main.mvp.model.api.PrivateVideoApi;
import com.valtabex.android.main.mvp.model.api.SocialApi;
import com.valtabex.android.main.mvp.model.api.UserApi;
import com.valtabex.android.main.mvp.model.entity.FollowReq;
import com.valtabex.android.main.mvp.ui.activity.FollowActivity;
import com.valtabex.android.main.mvp.ui.activity.GetCoinsActivity;
import com.valtabex.android.main.mvp.ui.activity.MeActivity;
import com.valtabex.android.main.mvp.ui.activity.NewUserAwardActivity;
import com.valtabex.android.main.mvp.ui.activity.PrivateActivity;
import com.valtabex.android.main.mvp.ui.activity.SettingsActivity;
import com.valtabex.android.main.mvp.ui.activity.VIPActivity;

import io.agora.rtm.RtmClient;

import me.panpf.sketch.SketchImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** My own page and what it links to (S15, S23, S25): reached from the home screen's avatar. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    /**
     * The running test's Robolectric application. It supplies permissions, the cache directory and
     * the app component.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private AppHost host;

    @Before
    public void setUp() {
        // The messaging network is cleared before the host starts, so earlier tests' clients do
        // not carry over.
        RtmClient.resetNetworkForTests();
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void meShowsMyInfoFromTheServerAndMyInviteCode() {
        Activity home = host.signIn("sam@example.com");
        // Renamed elsewhere since signing in: the page shows the server's name, not the stored one.
        HashMap<String, Object> rename = new HashMap<>();
        // The rename goes through the API rather than the screen, so the Me page can show Sammy
        // only by loading the name from the server.
        rename.put("nickname", "Sammy");
        api(UserApi.class).updateUserInfo(rename).blockingFirst();
        // The invite code is read the same way and must match the tv_code text.
        String inviteCode = api(AuthApi.class).sendAffiliate().blockingFirst().getData().getAff_code();

        MeActivity me = openMe(home);
        AppHost.waitFor(() -> text(me, R.id.tv_nike_name).equals("Sammy") && text(me, R.id.tv_code).equals(inviteCode));
        // me_id is formatted with 201, the id of this account. The VIP badge must be gone for this
        // account.
        assertEquals(me.getString(R.string.me_id, 201), text(me, R.id.tv_id));
        assertEquals(View.GONE, me.findViewById(R.id.iv_main_vip).getVisibility());
    }

    @Test
    public void meRowsOpenVipCoinsInviteAwardAndSettings() {
        MeActivity me = openMe(host.signIn("sam@example.com"));
        // rows and screens are parallel: clicking rows[i] must open screens.get(i). For example,
        // ll_share opens NewUserAwardActivity. Each click starts from the same Me screen.
        int[] rows = {R.id.ll_vip, R.id.ll_get_coin, R.id.ll_share, R.id.ll_setting};
        List<Class<?>> screens = Arrays.asList(VIPActivity.class, GetCoinsActivity.class,
                NewUserAwardActivity.class, SettingsActivity.class);
        for (int i = 0; i < rows.length; i++) {
            me.findViewById(rows[i]).performClick();
            assertEquals(screens.get(i), host.follow(me).getClass());
        }
    }

    @Test
    public void followingAndFansListWhatTheServerHoldsAndFollowFromTheList() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Lena (202) follows Sam; Sam follows Layla (101).
        String lena = postAsLena("login/facebook", "{\"token\":\"fb-lena\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
        // The token from the Facebook login reply is sent in the token header, so the follow of
        // 201 is made as account 202.
        postAsLena("follow/confirm", "{\"id\":201}", lena);
        MeActivity me = openMe(host.signIn("sam@example.com"));
        SocialApi social = api(SocialApi.class);
        // The signed-in user follows 101 through the app's service before the following list is
        // opened.
        social.confirmFollow(new FollowReq("101")).blockingFirst();

        me.findViewById(R.id.ll_followed).performClick();
        FollowActivity following = (FollowActivity) host.follow(me);
        RecyclerView followingList = following.findViewById(R.id.rec_list_follow);
        // names reads only the attached rows, which is enough for a one-row list.
        AppHost.waitFor(() -> names(followingList).equals(List.of("Layla")));
        // Unfollow from the row.
        followingList.getChildAt(0).findViewById(R.id.bt_following).performClick();
        // After the unfollow, the row stays and shows bt_follow in place of bt_following, and the
        // server lists no one followed.
        AppHost.waitFor(() -> followingList.getChildAt(0).findViewById(R.id.bt_follow).getVisibility() == View.VISIBLE);
        assertTrue(social.getFollowing(1, 10).blockingFirst().getData().isEmpty());

        me.findViewById(R.id.ll_follower).performClick();
        FollowActivity fans = (FollowActivity) host.follow(me);
        RecyclerView fansList = fans.findViewById(R.id.rec_list_follow);
        AppHost.waitFor(() -> names(fansList).equals(List.of("Lena")));
        // Follow back from the row.
        fansList.getChildAt(0).findViewById(R.id.bt_follow).performClick();
        AppHost.waitFor(() -> fansList.getChildAt(0).findViewById(R.id.bt_following).getVisibility() == View.VISIBLE);
        // 101 was unfollowed above, so after following back, 202 is the only and therefore first
        // entry in the following list.
        assertEquals(202, social.getFollowing(1, 10).blockingFirst().getData().get(0).getId());
    }

    @Test
    public void followingPagesTenAtATimeAndShowsEmptyWhenThereIsNone() {
        MeActivity me = openMe(host.signIn("sam@example.com"));
        me.findViewById(R.id.ll_followed).performClick();
        FollowActivity empty = (FollowActivity) host.follow(me);
        // With no one followed, the empty text shows and the adapter holds no rows at all, not
        // even a loading row.
        AppHost.waitFor(() -> empty.findViewById(R.id.txt_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.rec_list_follow)).getAdapter().getItemCount());

        SocialApi social = api(SocialApi.class);
        // Ids 101 to 112 inclusive give twelve followed users: a first page of 10 and a second
        // page of 2.
        for (int id = 101; id <= 112; id++) {
            social.confirmFollow(new FollowReq(String.valueOf(id))).blockingFirst();
        }
        me.findViewById(R.id.ll_followed).performClick();
        FollowActivity following = (FollowActivity) host.follow(me);
        RecyclerView list = following.findViewById(R.id.rec_list_follow);
        // The wait for a name from the first page makes sure that page has arrived before the
        // adapter is counted.
        AppHost.waitFor(() -> names(list).contains("Layla"));
        assertEquals(10 + 1, list.getAdapter().getItemCount()); // the first page and Paginate's loading row
        // Scrolling to the end brings the second page; the third comes back empty and ends the
        // list: twelve rows, none twice, no loading row.
        AppHost.waitFor(() -> {
            // Each pass scrolls to the last row, so Paginate asks for the next page. The wait ends
            // at 12 items, which is 10 + 2 with no loading row left, and only once a name from the
            // second page is shown.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 12 && names(list).contains("Grace");
        });
        // Once there are rows, the empty text must stay hidden.
        assertEquals(View.GONE, following.findViewById(R.id.txt_empty).getVisibility());
    }

    @Test
    public void anUploadedPhotoShowsUnderReviewPreviewsAndCanBeDeleted() throws IOException {
        MeActivity me = openMe(host.signIn("sam@example.com"));
        me.findViewById(R.id.ll_pic).performClick();
        PrivateActivity album = (PrivateActivity) host.follow(me);
        // The album starts empty for this account, so the empty text shows.
        AppHost.waitFor(() -> album.findViewById(R.id.txt_empty).getVisibility() == View.VISIBLE);

        album.findViewById(R.id.rl_add_private).performClick();
        // The latest dialog might be some other dialog, so the wait also requires the chooser's
        // rl_upload_photo row to be present.
        AppHost.waitFor(() -> dialogShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.rl_upload_photo) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_upload_photo).performClick();
        // The system picker answers with a photo.
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picker request is answered by hand with RESULT_OK and a file URI in place of the
        // system picker's reply.
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("me.png"))));
        // A successful upload shows the code_success_upload text in a dialog.
        AppHost.waitFor(() -> dialogShows(album.getString(R.string.code_success_upload)));

        // The new photo shows on the under-review tab.
        assertEquals(R.id.rb_upload_private_under_review,
                ((RadioGroup) album.findViewById(R.id.rg_upload_private)).getCheckedRadioButtonId());
        RecyclerView tiles = album.findViewById(R.id.rect_list_private_media);
        AppHost.waitFor(() -> tiles.getChildCount() == 1);
        // The server's list must also hold exactly one item, not just the screen.
        assertEquals(1, api(PrivateVideoApi.class).getMyPrivateVideos(0).blockingFirst().getData().size());

        // A tap previews the photo; the corner deletes it after confirming.
        tiles.getChildAt(0).performClick();
        // The preview is recognised as a showing dialog whose content view has a SketchImageView
        // as its first child.
        AppHost.waitFor(() -> dialogShowing() && ShadowDialog.getLatestDialog().findViewById(android.R.id.content)
                instanceof ViewGroup && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
                .getChildAt(0) instanceof SketchImageView);
        // The preview is dismissed so that the delete confirmation can become the latest dialog.
        ShadowDialog.getLatestDialog().dismiss();
        tiles.getChildAt(0).findViewById(R.id.rl_delete_board).performClick();
        AppHost.waitFor(() -> dialogShows(album.getString(R.string.do_you_want_del_video_or_phone)));
        // click walks the whole confirmation dialog and presses every TextView whose text is
        // exactly the delete string.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), album.getString(R.string.delete));
        AppHost.waitFor(() -> tiles.getChildCount() == 0);
        // After the delete, the server's list is empty too.
        assertTrue(api(PrivateVideoApi.class).getMyPrivateVideos(0).blockingFirst().getData().isEmpty());
    }

    @Test
    public void nineMediaPastReviewShowAndTheAlbumTakesNoMore() throws IOException {
        // PrivateModel is built on the app's repository manager, so the nine uploads reach the
        // server without the screen. Each upload must answer code "0".
        PrivateModel model = new PrivateModel(ArmsUtils.obtainAppComponentFromContext(app).repositoryManager());
        MeActivity me = openMe(host.signIn("sam@example.com"));
        for (int i = 0; i < 9; i++) {
            assertEquals("0", model.uploadPrivateVideo(0, photo("p" + i + ".png")).blockingFirst().getCode());
        }
        // Ten minutes on the server clock (10 * 60 * 1000 ms) takes the uploads past review, so
        // the album opens on the show tab with all nine.
        host.server.advanceClock(10 * 60 * 1000L);
        me.findViewById(R.id.ll_pic).performClick();
        PrivateActivity album = (PrivateActivity) host.follow(me);
        RecyclerView tiles = album.findViewById(R.id.rect_list_private_media);
        AppHost.waitFor(() -> tiles.getAdapter().getItemCount() == 9);
        assertEquals(R.id.rb_upload_private_show,
                ((RadioGroup) album.findViewById(R.id.rg_upload_private)).getCheckedRadioButtonId());

        album.findViewById(R.id.rl_add_private).performClick();
        AppHost.waitFor(() -> dialogShows(album.getString(R.string.you_can_only_max_nine_video_or_phone)));
        // At nine items the add button shows the you_can_only_max_nine_video_or_phone message and
        // no picker is started, so no activity for a result is pending.
        assertNull(shadowOf(album).peekNextStartedActivityForResult());
    }

    /** Opens Me as a user does: the avatar at the top of the home screen's anchors tab. */
    private MeActivity openMe(Activity home) {
        home.findViewById(R.id.img_anchor_tab_head).performClick();
        return (MeActivity) host.follow(home);
    }

    private <T> T api(Class<T> service) {
        // Services come from the app's own repository manager, so calls act as the signed-in user;
        // the rename in the first test relies on this.
        IRepositoryManager repository = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager();
        return repository.obtainRetrofitService(service);
    }

    /** Another account's request, straight to the server. */
    private com.google.gson.JsonObject postAsLena(String path, String json, String token) throws IOException {
        // path is appended directly to host.server.url(), as in "follow/confirm", and the body is
        // sent as application/json.
        Request.Builder request = new Request.Builder().url(host.server.url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        // The login call goes out without a token. Later calls send it in a header named token.
        if (token != null) {
            request.header("token", token);
        }
        // A new OkHttpClient keeps these calls out of the app's client, and try-with-resources
        // closes the response.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Every reply must carry code "0", so a failed setup call stops the test here.
            assertEquals("0", answer.get("code").getAsString());
            return answer;
        }
    }

    private File photo(String name) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is "photo " followed by the name, so files with different names have
            // different bytes.
            out.write(("photo " + name).getBytes());
        }
        return file;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only the attached children are read, and rows without tv_follow_name are skipped, so the
        // list holds names only.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_follow_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns false when no dialog has been shown yet in this test.
        return dialog != null && dialog.isShowing();
    }

    private static boolean dialogShows(String text) {
        // The text must be one of those AppHost.texts collects from the latest dialog's decor
        // view, and that dialog must be showing.
        return dialogShowing() && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    private static void click(View root, String text) {
        // This is a depth-first walk. The return only ends a branch at a matching TextView, so
        // every matching view in the tree is clicked, not just the first.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
