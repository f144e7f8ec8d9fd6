/*
 * View contract for a private video list: it shows videos, errors and counts, removes one entry by
 * id, refreshes the list, and exposes its Activity to the presenter.
 */
package com.valtabex.android.main.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;

import java.util.List;

public interface PrivateVideoView extends IView {
    void showPrivateVideos(List<PrivateVideo> videos);
    void setPrivateVideoCount(int count);
    void showError(String message);
    Activity getActivity();

    void removeVideo(int id);

    void showVideoCount(int count);

    void refreshList();
}
