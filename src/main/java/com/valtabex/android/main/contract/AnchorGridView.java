/*
 * Declares the one callback a presenter uses to hand a list of Anchors, with a refresh flag, to a
 * grid view.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.mvp.model.entity.Anchors;

import java.util.List;

public interface AnchorGridView extends IView {
    void showAnchors(boolean refresh, List<Anchors> anchors);
}
