/*
 * View contract that shows a MeEntity or an error message string.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.mvp.model.entity.MeEntity;

public interface MeView extends IView {
    void showMe(MeEntity meEntity);
    void showError(String message);
}
