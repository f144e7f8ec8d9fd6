/*
 * Single eager instance whose init starts the Facebook SDK with the Application context; callers
 * reach it through getInstance.
 */
package com.valtabex.android.main.app.utils.sdk.init;

import android.app.Application;

import com.facebook.FacebookSdk;

/**
 * Starts the third-party SDKs that the signed-in screens need before they are used and that the
 * Application does not start itself: the Facebook SDK, whose AppEventsLogger BillingManager creates
 * as soon as HomePresenter first asks for it.
 */
public class SdkInitializer {

    private static final SdkInitializer INSTANCE = new SdkInitializer();

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * Safe to call again; an SDK already started is left as it is.
     */
    public void init(Application application) {
        if (!FacebookSdk.isInitialized()) {
            // Takes the Application, a context that outlives any screen, as the SDK's context.
            FacebookSdk.sdkInitialize(application);
        }
    }
}
