/*
 * Declares one view callback that receives a list of Anchors together with a dataExists flag.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.mvp.model.entity.Anchors;

import java.util.List;

public interface AnchorContractView extends IView {

    void showAnchors(boolean dataExists, List<Anchors> data);

}
