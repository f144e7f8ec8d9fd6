/*
 * Declares a single refresh callback, with no arguments, that a view must implement.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;

public interface RefreshContractView extends IView {
    void refresh();
}
