/*
 * Acts as the Android system for the tests: it starts the API server the app talks to, builds and
 * drives activities through Robolectric controllers, and keeps the main looper moving. Every
 * launched controller is kept in `started`; background() and foreground() move controllers into
 * and out of `stopped`. stop() uses both lists so that each activity is paused and stopped only
 * once before it is destroyed. follow() turns the intent an activity started into a running
 * activity and sends a result back when one is ready. waitFor and idle are the timing steps all
 * tests use.
 */
package com.valtabex.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Plays the host's part for tests and the start command: starts the stand-in API server, runs the
 * activities the app starts (delivering results back to their callers), lets the main looper run
 * while background work finishes, and signs a user in through the login screen.
 */
public final class AppHost {

    /**
     * Upper bound for a single waitFor; each round takes about 20 ms of real time.
     */
    private static final long TIMEOUT_MILLIS = 45_000;

    public final ApiServer server;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();

    private AppHost(ApiServer server) {
        this.server = server;
    }

    /** Starts the API server; the app's requests go to it from now on. */
    public static AppHost start() {
        enableClicks();
        return new AppHost(ApiServer.start());
    }

    /**
     * ButterKnife ignores clicks until the main looper runs the task its last click posted; a test
     * that ended before that would leave every later test's clicks ignored.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, hence the null target.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public void stop() {
        for (ActivityController<? extends Activity> controller : started) {
            // Destroyed activities are skipped. Those already stopped by background() are only
            // destroyed, so no activity is paused twice.
            if (!controller.get().isDestroyed()) {
                if (!stopped.contains(controller)) {
                    controller.pause().stop();
                }
                controller.destroy();
            }
        }
        server.stop();
        // Clears the account that signIn set, so it cannot carry over into a later test.
        System.clearProperty("valtabex.signin.account");
    }

    /** Sends the app to the background: every screen still open is paused and stopped. */
    public void background() {
        for (ActivityController<? extends Activity> controller : started) {
            // Only activities that are alive and not yet stopped are paused and stopped, and they
            // are recorded so foreground() can bring them back.
            if (!controller.get().isDestroyed() && !stopped.contains(controller)) {
                controller.pause().stop();
                stopped.add(controller);
            }
        }
        idle();
    }

    /** Brings the app back: every screen that background() stopped, and that is not finishing, resumes. */
    public void foreground() {
        // Iterates over a copy because resumed controllers are removed from `stopped` inside the
        // loop.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stopped)) {
            // Finishing activities stay in `stopped`, so stop() later destroys them without
            // pausing them again.
            if (!controller.get().isFinishing()) {
                controller.restart().resume();
                stopped.remove(controller);
            }
        }
        idle();
    }

    public <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent());
    }

    public <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass,
                new Intent(intent).setClassName("com.valtabex.android", activityClass.getName())).setup();
        started.add(controller);
        // Lets work the new activity posted during creation run before the caller looks at it.
        idle();
        return controller.get();
    }

    /**
     * Runs the activity that {@code from} started last, as the system would; when it was started
     * for a result and finishes at once, its result goes back to {@code from}.
     */
    @SuppressWarnings("unchecked")
    public Activity follow(Activity from) {
        // Waits because a screen often starts the next one only after background work has
        // finished.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A start for result is also recorded as a plain start. The for-result record is consumed
        // only when filterEquals matches it, comparing action, data, type, class and categories
        // but ignoring extras.
        ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
        if (forResult != null && forResult.intent.filterEquals(intent)) {
            shadowOf(from).getNextStartedActivityForResult();
        } else {
            forResult = null;
        }
        Class<? extends Activity> target;
        try {
            // The target comes from the intent's explicit component, so an intent without one
            // fails here with a NullPointerException.
            target = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no activity for " + intent, e);
        }
        Activity next = launch(target, intent);
        // Only an activity that finished during its own launch gets its result delivered; one that
        // finishes later never sends a result back.
        if (forResult != null && next.isFinishing()) {
            shadowOf(from).receiveResult(intent, shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
            idle();
        }
        return next;
    }

    /** Signs the account in from the login screen with Google and returns the home screen it opens. */
    public Activity signIn(String account) {
        // Set before the login screen starts so the Google sign-in path can read it; stop() clears
        // it.
        System.setProperty("valtabex.signin.account", account);
        Activity login = launch(com.valtabex.android.main.mvp.ui.activity.LoginActivity.class);
        login.findViewById(R.id.ll_sign_in_google).performClick();
        // The first follow runs the screen the Google button starts, which returns its result to
        // login. The second follow runs the next screen login starts, which is returned as home.
        follow(login);
        return follow(login);
    }

    /** Lets the main looper run, and time pass, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // Each round runs the looper tasks due in the next 20 ms of looper time, then sleeps 20 ms
        // of real time so background threads and the server can answer. The final idle runs
        // whatever the last check left queued.
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views under the view, for printing and assertions. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view is skipped together with its whole subtree, so views under a
        // hidden parent are never read.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
