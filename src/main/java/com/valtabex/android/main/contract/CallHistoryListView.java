/*
 * View contract that receives a list of CallHistoryEntity with a refresh flag, and a duration
 * given as a long.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.mvp.model.entity.CallHistoryEntity;

import java.util.List;

public interface CallHistoryListView extends IView {
    void showCallHistory(boolean refresh, List<CallHistoryEntity> history);
    void showDuration(long duration);
}
