/*
 * View contract with one callback that passes a list of CallHistoryEntity and a refresh flag to
 * the screen.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.mvp.model.entity.CallHistoryEntity;

import java.util.List;

public interface CallHistoryView extends IView {
    void showCallHistory(boolean refresh, List<CallHistoryEntity> history);
}
