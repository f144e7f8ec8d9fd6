/**
 * Stand-in for QMUI 1.x's QMUIDialogBuilder<T>: the title, cancelable flag and actions shared
 * by the dialog builders. The dialog's views are built in code: title, the subclass's content,
 * then a row of action buttons; a button calls its listener with the dialog and the action's
 * index.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {

    private final Context context;
    private CharSequence title;
    private boolean cancelable = true;
    private final List<QMUIDialogAction> actions = new ArrayList<>();

    QMUIDialogBuilder(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(int titleRes) {
        title = context.getText(titleRes);
        return (T) this;
    }

    /** Also cancels on touch outside. */
    @SuppressWarnings("unchecked")
    public T setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return (T) this;
    }

    public T addAction(int textRes, QMUIDialogAction.ActionListener listener) {
        return addAction(0, textRes, QMUIDialogAction.ACTION_PROP_POSITIVE, listener);
    }

    /** prop QMUIDialogAction.ACTION_PROP_NEGATIVE (2) shows the action in red. */
    @SuppressWarnings("unchecked")
    public T addAction(int iconRes, int textRes, int prop, QMUIDialogAction.ActionListener listener) {
        actions.add(new QMUIDialogAction(iconRes, textRes, prop, listener));
        return (T) this;
    }

    public QMUIDialog create(int themeResId) {
        QMUIDialog dialog = new QMUIDialog(context, themeResId);
        // The padding is a fixed 20dp and the views are plain, whereas QMUI takes paddings, text
        // styles and the dialog width from its theme attributes.
        int padding = QMUIDisplayHelper.dp2px(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding / 2);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(0, 0, 0, padding / 2);
            content.addView(titleView);
        }
        addContent(content);
        if (!actions.isEmpty()) {
            LinearLayout actionRow = new LinearLayout(context);
            actionRow.setOrientation(LinearLayout.HORIZONTAL);
            actionRow.setGravity(Gravity.END);
            for (int i = 0; i < actions.size(); i++) {
                actionRow.addView(actions.get(i).buildView(context, dialog, i));
            }
            content.addView(actionRow, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /** Adds the builder's own views between the title and the actions. */
    abstract void addContent(LinearLayout content);
}
