/*
 * Keeps a list of items for a RecyclerView and can add a footer row after them that asks for the
 * next page. Items change through add, addAll, update, remove and clear, each followed by a notify
 * call. Item rows are built by the subclass's createItemHolder and bound with the click listeners.
 * The footer counts only while moreShown, and moreRequested limits the load-more call to one per
 * page.
 */
package com.valtabex.android.main.mvp.ui.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a list of items with click listeners and an optional load-more footer: once the
 * footer is bound it asks its listener for more, and it asks again after new items arrive.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept apart from the default type 0 of getViewType; a subclass type equal to -1000 would be
     * taken for the footer.
     */
    private static final int TYPE_FOOTER = -1000;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final Context context;
    private final List<T> objects = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private View footerView;
    private OnLoadMoreListener loadMoreListener;
    private boolean moreShown;
    /**
     * Set when the footer asks for more, so rebinding it doesn't ask again until items arrive, a
     * clear, or resumeMore.
     */
    private boolean moreRequested;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder<?> createItemHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public Context getContext() {
        return context;
    }

    public void add(T object) {
        objects.add(object);
        moreRequested = false;
        notifyDataSetChanged();
    }

    /**
     * A null or empty page leaves moreRequested set, so the footer won't keep asking for pages
     * that bring nothing.
     */
    public void addAll(Collection<? extends T> collection) {
        if (collection != null && !collection.isEmpty()) {
            objects.addAll(collection);
            moreRequested = false;
        }
        notifyDataSetChanged();
    }

    public void update(T object, int position) {
        objects.set(position, object);
        notifyItemChanged(position);
    }

    public void remove(int position) {
        objects.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        objects.clear();
        moreRequested = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    public List<T> getAllData() {
        // The list itself, not a copy. Changes made through it reach the screen only after a
        // notify call.
        return objects;
    }

    public int getCount() {
        return objects.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    /** Shows the footer after the items; binding it calls the listener once per page. */
    public void setMore(View footer, OnLoadMoreListener listener) {
        footerView = footer;
        loadMoreListener = listener;
        resumeMore();
    }

    public void resumeMore() {
        // With no footer set, moreShown stays false: there is no footer row and no load-more call.
        moreShown = footerView != null;
        moreRequested = false;
        notifyDataSetChanged();
    }

    public void stopMore() {
        // Leaves moreRequested as it is; resumeMore shows the footer again and re-arms the call.
        moreShown = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // E.g. 20 items with the footer shown give 21 rows, with the footer at position 20.
        return objects.size() + (moreShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position objects.size() exists only while the footer is shown, so it always means the
        // footer.
        return position == objects.size() ? TYPE_FOOTER : getViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // A view can have only one parent, so the footer is detached from an earlier parent
            // before another holder takes it.
            if (footerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            }
            footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        return createItemHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            if (!moreRequested && loadMoreListener != null) {
                moreRequested = true;
                // Asked after this layout pass, since the listener changes the data.
                footerView.post(loadMoreListener::onLoadMore);
            }
            return;
        }
        // Listeners are set on every bind, null included, so a recycled row keeps no old listener.
        // The position is read at click time, so it stays right after inserts and removals.
        holder.itemView.setOnClickListener(itemClickListener == null ? null
                : v -> itemClickListener.onItemClick(holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(itemLongClickListener == null ? null
                : v -> itemLongClickListener.onItemLongClick(v, holder.getAdapterPosition()));
        ((BaseViewHolder<T>) holder).bindData(getItem(position));
    }
}
