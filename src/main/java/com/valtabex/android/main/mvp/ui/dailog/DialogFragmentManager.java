package com.valtabex.android.main.mvp.ui.dailog;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.valtabex.android.main.mvp.ui.listener.DialogCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * DialogFragment管理器，支持同一个TAG只显示一个Dialog
 */
public class DialogFragmentManager {

    //单例模式
    private static DialogFragmentManager sUMADialogFragmentManager = null;

    /**
     * Creates the shared instance lazily and takes the lock only while it is still null.
     */
    public static DialogFragmentManager getInstance() {
        if (null == sUMADialogFragmentManager) {
            synchronized (DialogFragmentManager.class) {
                if (null == sUMADialogFragmentManager) {
                    sUMADialogFragmentManager = new DialogFragmentManager();
                }
            }
        }
        return sUMADialogFragmentManager;
    }

    // DialogFragment标志状态缓存
    private final Map<String, String> tags = new HashMap<>();

    /**
     * 展示{@link DialogFragment}
     *
     * @param activity       当前activity
     * @param dialogCallback {@link DialogCallback}
     * @param dialog         待展示的dialog
     * @param cancelable     dialog是否可以取消
     * @param tag            {@link DialogFragment}关联的标签
     * @return {@link DialogFragment}
     */
    public DialogFragment show(FragmentActivity activity, DialogCallback dialogCallback, Dialog dialog, boolean cancelable, String tag) {
        // show never records or clears tags itself. Only tags added through addTag block a dialog,
        // and callers receive null in that case.
        if (hasTag(tag)) {
            //禁用重复对话框
            return null;
        }
        BaseDialogFragment dialogFragment = BaseDialogFragment.newInstance(dialog, dialogCallback);
        dialogFragment.setCancelable(cancelable);
        // The same tag is given to the FragmentManager, so the fragment can be looked up by it.
        dialogFragment.show(activity.getSupportFragmentManager(), tag);
        return dialogFragment;
    }

    /**
     * 判断标签是否已记录
     *
     * @param tag {@link DialogFragment}关联的标签
     * @return true:已记录;false:未记录
     */
    public boolean hasTag(String tag) {
        // A tag counts only if it maps to a non-null value. Because addTag maps a tag to itself, a
        // null tag never counts as recorded.
        return (null != tags.get(tag));
    }

    /**
     * 根据{@link String}添加标签
     *
     * @param tag {@link String}
     */
    public synchronized void addTag(String tag) {
        // Only the key's presence matters here. The value is the tag itself so that hasTag's null
        // check passes.
        tags.put(tag, tag);
    }

    /**
     * 根据{@link String}移除标签
     *
     * @param tag {@link String}
     */
    public synchronized void removeTag(String tag) {
        tags.remove(tag);
    }

}
