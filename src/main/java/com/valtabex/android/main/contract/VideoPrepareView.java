/*
 * View contract that takes a screen through the stages of a call: the prepare result, connecting,
 * reconnecting and ended, plus elapsed time, remaining coins, errors and finish.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.mvp.model.entity.VideoPrepareEntity;

public interface VideoPrepareView extends IView {
    void showError(String message);
    void showVideoPrepare(VideoPrepareEntity entity);
    void showConnecting();
    void showReconnecting();
    void showCallEnded();
    void showElapsedTime(long elapsedTime);
    void showRemainingCoins(int remainingCoins);
    void onFinish();
}
