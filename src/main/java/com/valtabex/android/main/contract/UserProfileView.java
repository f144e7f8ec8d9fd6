/*
 * View contract that shows UserInfo, private videos and gifts and turns a loading state on or off;
 * its list types match what UserProfileModel returns.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;
import com.valtabex.android.main.mvp.model.entity.UserInfo;

import java.util.List;

public interface UserProfileView extends IView {
    void showUserInfo(UserInfo userinfo);
    void setLoading(boolean loading);

    void showPrivateVideos(List<PrivateVideo> videos);
    void showGifts(List<GiftResponse> giftResponses);
}
