/*
 * Has one method, so it can be passed as a lambda.
 */
package com.valtabex.android.main.mvp.ui.listener;

/**
 * Told when a dialog shown through DialogHelper is dismissed.
 */
public interface DialogCallback {
    void onDismiss();
}
