/*
 * Declares a single argument-free refresh callback, shaped like RefreshContractView.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;

public interface RefreshContractViewAlt extends IView {
    void refresh();
}
