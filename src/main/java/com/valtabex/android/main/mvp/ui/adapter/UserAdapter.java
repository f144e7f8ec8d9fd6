/*
 * RecyclerView adapter for User rows, each row view wrapped in a UserItemHolder and inflated from
 * the recycle_list layout.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.User;
import com.valtabex.android.main.mvp.ui.holder.UserItemHolder;

import java.util.List;

public class UserAdapter extends DefaultAdapter<User> {

    /**
     * The caller's list goes to DefaultAdapter as mInfos and supplies the rows in the list's
     * order.
     */
    public UserAdapter(List<User> mInfos) {
        super(mInfos);
    }

    @NonNull
    @Override
    public BaseHolder<User> getHolder(@NonNull View v, int viewType) {
        return new UserItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycle_list;
    }
}
