/*
 * View contract with one callback that hands a list of Charming entries to the screen.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.mvp.model.entity.Charming;

import java.util.List;

public interface CharmingView extends IView {
    void showCharmingUsers(List<Charming> charmings);
}
