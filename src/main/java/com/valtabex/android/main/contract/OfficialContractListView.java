/*
 * Declares one callback delivering a list of OfficialEntity items together with a dataExists flag.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.mvp.model.entity.OfficialEntity;

import java.util.List;

/**
 * 官方账号列表View
 */
public interface OfficialContractListView extends IView {

    void showOfficials(boolean dataExists, List<OfficialEntity> data);

}
