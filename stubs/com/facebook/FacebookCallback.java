/** Stand-in for Facebook Login's FacebookCallback (not in the served facebook-core). */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
