/**
 * Stand-in for MVPArms' BaseHolder: a RecyclerView holder bound with ButterKnife that reports taps
 * on its item view to the adapter.
 */
package com.jess.arms.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    private OnViewClickListener mOnViewClickListener;

    public BaseHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(view -> {
            int position = getAdapterPosition();
            if (mOnViewClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnViewClickListener.onViewClick(view, position);
            }
        });
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(@NonNull T data, int position);

    /**
     * Called when the holder's RecyclerView lets go of the adapter; subclasses drop their views here.
     */
    protected void onRelease() {
    }

    void setOnViewClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}
