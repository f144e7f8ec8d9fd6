/*
 * View contract that receives a list of Anchors with a refresh flag, and a map of translated
 * strings to show.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.mvp.model.entity.Anchors;

import java.util.List;
import java.util.Map;

public interface AnchorListView extends IView {
    void showAnchors(boolean refresh, List<Anchors> anchors);
    void showTranslations(Map<String, String> translations);
}
