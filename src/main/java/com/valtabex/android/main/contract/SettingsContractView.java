/*
 * Declares showPaySomething taking a RetryAction, plus showUpdate and hideUpdate for a
 * CheckUpdateEntity notice.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.app.billing.RetryAction;
import com.valtabex.android.main.mvp.model.entity.CheckUpdateEntity;

public interface SettingsContractView extends IView {
    void showPaySomething(RetryAction action);
    void showUpdate(CheckUpdateEntity version);
    void hideUpdate();
}
