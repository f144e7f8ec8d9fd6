/*
 * Declares the data source for anchor lists: one call taking a page and a country value and
 * returning a BaseResponse-wrapped list of Anchors.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.Anchors;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface AnchorContractModel extends IModel {

    Observable<BaseResponse<List<Anchors>>> fetchAnchors(int page, int country);

}
