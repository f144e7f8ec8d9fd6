/*
 * Declares the data side for a list of Anchors: a paged fetch filtered by an integer type, and a
 * fetch of string-to-string translations for a locale string, each returned as an Observable of
 * BaseResponse.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.Anchors;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AnchorListModel extends IModel {
    Observable<BaseResponse<List<Anchors>>> loadAnchors(int page, int pageSize, int anchorType);
    Observable<BaseResponse<Map<String, String>>> loadTranslations(String local);
}
