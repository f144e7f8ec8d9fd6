/*
 * Process-wide singleton holding one Application reference: init stores it and getApplication
 * reads it back.
 */
package com.valtabex.android.main.app.utils.common.holder;

import android.app.Application;

/**
 * Keeps the Application for code that has no context of its own. ValtabexApplication hands itself
 * over while it starts.
 */
public class ApplicationHolder {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ApplicationHolder INSTANCE = new ApplicationHolder();

    private Application application;

    public static ApplicationHolder getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Calling init again overwrites the stored reference.
        this.application = application;
    }

    /**
     * Null until init has run.
     */
    public Application getApplication() {
        return application;
    }
}
