/*
 * A single no-argument callback that reruns one failed purchase step.
 */
package com.valtabex.android.main.app.billing;

/**
 * A step of a purchase that failed and can be run again, for example from a retry dialog.
 */
public interface RetryAction {
    void execute();
}
