/*
 * Base for the rows of RecyclerArrayAdapter. The constructor inflates the row layout, and the
 * adapter calls bindData on every bind. The default bindData passes on to bind, which does
 * nothing.
 */
package com.valtabex.android.main.mvp.ui.widget.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Holder of one RecyclerArrayAdapter row, inflated from its layout. Subclasses fill the row in
 * bindData, or in bind when they don't override bindData.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        // Inflated with attachToRoot false: the parent only supplies layout params, since the
        // RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public void bindData(T data) {
        bind(data);
    }

    public void bind(T data) {
    }

    /**
     * The row's index in the adapter's data; the load-more footer comes after the data, so it is
     * the adapter position.
     */
    public int getDataPosition() {
        return getAdapterPosition();
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
