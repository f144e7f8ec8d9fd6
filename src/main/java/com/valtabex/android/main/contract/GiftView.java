package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;

/**
 * Marker contract for a view; it adds nothing to IView.
 */
public interface GiftView extends IView {
}
