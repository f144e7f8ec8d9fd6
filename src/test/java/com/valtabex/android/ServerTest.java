/*
 * Drives the app's own presenters and models against the server that AppHost starts, and records
 * every view callback in a proxy so each test can wait on call counts and then read the arguments.
 * setUp resets the RtmClient network and PlayStore state before starting the host. It then takes
 * the AppComponent from the Robolectric application, whose repository manager, error handler,
 * image loader and app manager feed the presenter factories. The presenters answer asynchronously,
 * so each step waits with AppHost.waitFor until a named view method has been called a given number
 * of times. The calls map belongs to the test instance, so counts start at zero in every test.
 */
package com.valtabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.valtabex.android.main.contract.FollowContractView;
import com.valtabex.android.main.contract.MessageContractView;
import com.valtabex.android.main.mvp.model.FollowModel;
import com.valtabex.android.main.mvp.model.MessagesModel;
import com.valtabex.android.main.mvp.model.TextChatModel;
import com.valtabex.android.main.mvp.model.api.AuthApi;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.FollowEntity;
import com.valtabex.android.main.mvp.model.entity.MyCoinEntity;
import com.valtabex.android.main.mvp.presenter.FollowPresenter;
import com.valtabex.android.main.mvp.presenter.FollowPresenterFactory;
import com.valtabex.android.main.mvp.presenter.TextChatPresenter;
import com.valtabex.android.main.mvp.presenter.TextChatPresenterFactory;
import com.valtabex.android.main.mvp.ui.adapter.FollowListAdapter;

import io.agora.rtm.RtmClient;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playstore.PlayStore;

/**
 * The stand-in API server as the app's own presenters and models use it: a paged list, a follow
 * and its undoing, coins spent and refused, and a request whose token the server no longer knows.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    private AppHost host;
    private AppComponent app;
    /**
     * Holds the argument arrays of each proxied view call, keyed only by method name, so overloads
     * share one list. A method without parameters adds a null array, because Proxy passes null
     * args.
     */
    private final Map<String, List<Object[]>> calls = new HashMap<>();

    @Before
    public void setUp() {
        // Both resets run before AppHost.start, so the new host starts on cleared RtmClient
        // network and PlayStore state.
        RtmClient.resetNetworkForTests();
        PlayStore.reset();
        host = AppHost.start();
        // The component comes from the running application, so models built here share its
        // repository manager and its server address.
        app = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so the next test can start its own host.
        host.stop();
    }

    @Test
    public void theFollowingListPagesTenAtATimeAndAnUnfollowLeavesIt() {
        host.signIn("sam@example.com");
        List<FollowEntity> list = new ArrayList<>();
        // The list supplier and the adapter share the same list instance, so whatever the
        // presenter loads lands in the list the assertions read.
        FollowPresenter follows = FollowPresenterFactory.create(() -> new FollowModel(app.repositoryManager()),
                () -> view(FollowContractView.class), app::rxErrorHandler, app::application, app::imageLoader,
                app::appManager, () -> list, () -> new FollowListAdapter(list)).get();
        // Follows twelve users, ids 101 to 112, with a null second argument. The wait then counts
        // the twelve onFollowChanged callbacks, because each request completes asynchronously.
        for (int anchor = 101; anchor <= 112; anchor++) {
            follows.requestConfirmFollow(String.valueOf(anchor), null);
        }
        AppHost.waitFor(() -> count("onFollowChanged") == 12);

        // A refresh (true) loads a first page of ten. The next load (false) adds the remaining
        // two, giving 10 + 2 = 12. A third load finds nothing more: endLoadMore is still called
        // and the size stays 12.
        follows.loadByType(0, true);
        AppHost.waitFor(() -> count("hideLoading") == 1);
        assertEquals(10, list.size());
        follows.loadByType(0, false);
        AppHost.waitFor(() -> count("endLoadMore") == 1);
        assertEquals(12, list.size());
        follows.loadByType(0, false);
        AppHost.waitFor(() -> count("endLoadMore") == 2);
        assertEquals(12, list.size());

        // Unfollowing 101 produces the thirteenth onFollowChanged, index 12, and its first
        // argument must be false. A fresh refresh then shows ten of the eleven still followed, and
        // none of them has id 101.
        follows.requestCancelFollow("101", list.get(0));
        AppHost.waitFor(() -> count("onFollowChanged") == 13);
        assertFalse((Boolean) calls.get("onFollowChanged").get(12)[0]);
        follows.loadByType(0, true);
        AppHost.waitFor(() -> count("hideLoading") == 2);
        assertEquals(10, list.size());
        assertTrue(list.stream().noneMatch(user -> user.getId() == 101));
    }

    @Test
    public void aGiftCostsItsWorthAndIsRefusedWhenCoinsAreShort() {
        host.signIn("sam@example.com");
        TextChatPresenter chat = TextChatPresenterFactory.create(() -> new TextChatModel(app.repositoryManager()),
                () -> view(MessageContractView.class), app::rxErrorHandler, app::application, app::imageLoader,
                app::appManager).get();
        for (int sent = 1; sent <= 3; sent++) {
            // The lambda needs an effectively final copy of the loop counter, because sent changes
            // on each pass.
            int results = sent;
            chat.sendGift(101, 5);
            AppHost.waitFor(() -> count("showGiftResult") == results);
        }

        // The balance starts at 2000 and each accepted gift takes 999: 2000 - 999 - 999 = 2 after
        // the second. The third gift is refused with code 100301, and its answer still reports the
        // remaining 2.
        assertEquals(2000 - 999 - 999, gift(1).getData().getRemain_coin());
        assertEquals("100301", gift(2).getCode());
        assertEquals(2, gift(2).getData().getRemain_coin());
        // A separate balance request must agree: its first argument is the same 2 that the refused
        // gift reported.
        chat.loadCoinBalance();
        AppHost.waitFor(() -> count("updateCoinBalance") == 1);
        assertEquals(2, calls.get("updateCoinBalance").get(0)[0]);
    }

    @Test
    public void aSessionEndedElsewhereSignsTheUserOut() {
        host.signIn("sam@example.com");
        // The account signs in on another device, which ends this device's session.
        app.repositoryManager().obtainRetrofitService(AuthApi.class)
                .loginGoogleCallback("sam@example.com", "other-device", "android", "").blockingFirst();
        // Any request with the old token now gets code 100002. The app's handling of that answer
        // then runs on its own, which is why the later checks wait.
        BaseResponse<?> answer = new MessagesModel(app.repositoryManager()).searchUsers("101").blockingFirst();

        assertEquals("100002", answer.getCode());
        // The sign-out happens after the answer arrives, so the test waits for the token to be
        // cleared. It then expects user_id to be zero or less and SplashActivity to be the next
        // activity started.
        AppHost.waitFor(() -> SPStaticUtils.getString("user_token").isEmpty());
        assertTrue(SPStaticUtils.getInt("user_id") <= 0);
        assertEquals(SplashActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns 0 for a method the view was never asked to run, so waits can start before the first
     * callback.
     */
    private int count(String method) {
        return calls.containsKey(method) ? calls.get(method).size() : 0;
    }

    @SuppressWarnings("unchecked")
    private BaseResponse<MyCoinEntity> gift(int index) {
        // The index follows the order of the showGiftResult calls. The second argument of each
        // call is the server's BaseResponse.
        return (BaseResponse<MyCoinEntity>) calls.get("showGiftResult").get(index)[1];
    }

    /** A presenter's view that keeps the arguments of every call, by method name. */
    private <T> T view(Class<T> type) {
        // Methods declared by Object are answered locally: equals compares identity, hashCode uses
        // the identity hash, and toString returns the interface name. Every other call is recorded
        // and returns null, which only works for view methods that return void or an object type;
        // a primitive return would throw NullPointerException.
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
