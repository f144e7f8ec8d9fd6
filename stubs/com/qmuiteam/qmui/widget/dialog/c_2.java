/**
 * Stand-in for QMUI 1.x's QMUIDialogBuilder<T> (shortened name c_2): the title, cancelable flag
 * and actions shared by the dialog builders. The dialog's views are built in code: title,
 * the subclass's content, then a row of action buttons; a button calls its listener with the
 * dialog and the action's index.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.c.d_2;

import java.util.ArrayList;
import java.util.List;

public abstract class c_2<T extends c_2> {

    private final Context context;
    private CharSequence title;
    private boolean cancelable = true;
    private final List<b> actions = new ArrayList<>();

    c_2(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    /** setTitle */
    @SuppressWarnings("unchecked")
    public T b(int titleRes) {
        title = context.getText(titleRes);
        return (T) this;
    }

    /** setCancelable (also cancel on touch outside) */
    @SuppressWarnings("unchecked")
    public T a(boolean cancelable) {
        this.cancelable = cancelable;
        return (T) this;
    }

    /** addAction */
    public T a(int textRes, b.b_2 listener) {
        return a(0, textRes, b.ACTION_PROP_POSITIVE, listener);
    }

    /** addAction; prop b.ACTION_PROP_NEGATIVE (2) shows the action in red. */
    @SuppressWarnings("unchecked")
    public T a(int iconRes, int textRes, int prop, b.b_2 listener) {
        actions.add(new b(iconRes, textRes, prop, listener));
        return (T) this;
    }

    /** create */
    public a a(int themeResId) {
        return create(themeResId);
    }

    public a create(int themeResId) {
        QMUIDialog dialog = new QMUIDialog(context, themeResId);
        int padding = d_2.a(context, 20);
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
