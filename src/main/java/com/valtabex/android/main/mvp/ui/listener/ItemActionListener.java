/*
 * Generic in the item type, so any list can use it for its own items.
 */
package com.valtabex.android.main.mvp.ui.listener;

import android.view.View;

/**
 * Told when the user asks to delete an item of a list.
 */
public interface ItemActionListener<T> {
    void showDeleteDialog(int position, T item, View deleteView);
}
