/*
 * Declares a single call that submits feedback text and emits a BaseResponse carrying a String.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface FeedbackContractModel extends IModel {
    Observable<BaseResponse<String>> submitFeedback(String content);
}
