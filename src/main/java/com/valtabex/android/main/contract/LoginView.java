/*
 * View contract that reports login success or an error message, and navigates home.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;

public interface LoginView extends IView {
    void showLoginResult(boolean success, String errorMsg);
    void navigateHome();
}
