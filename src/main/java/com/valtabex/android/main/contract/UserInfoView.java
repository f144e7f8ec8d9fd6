/*
 * View contract that shows user info, coins, errors or an empty state, and confirms a saved
 * profile or an uploaded avatar.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.mvp.model.entity.UserInfo;

public interface UserInfoView extends IView {
    void showUserInfo(UserInfo userInfo);
    void showCoins(int coins);
    void onSaveSuccess();
    void hideKeyboard();
    void showEmptyState();
    void showError(String message);
    void showAvatarUploaded();
}
