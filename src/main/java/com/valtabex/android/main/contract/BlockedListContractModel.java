/*
 * Data contract for the blocked-users screen: both calls return Observables of BaseResponse
 * envelopes.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.BlockedEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Model that lists blocked users and unblocks one by id.
 */
public interface BlockedListContractModel extends IModel {
    Observable<BaseResponse<List<BlockedEntity>>> loadBlockedUsers();
    /**
     * The unblock response wraps a String rather than an entity.
     */
    Observable<BaseResponse<String>> unblockUser(int id);
}
