/*
 * Single-method callback that hands one result of type T back to the caller.
 */
package com.valtabex.android.main.app.notification;

public interface Callback<T> {
    void onResult(T obj);
}
