/** Stand-in for QMUI 1.x's QMUITipDialog: a small dialog with an optional loading spinner and a tip text. */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUITipDialog extends Dialog {

    QMUITipDialog(Context context) {
        super(context);
    }

    public static class Builder {

        /** ICON_TYPE_LOADING */
        private static final int ICON_TYPE_LOADING = 1;

        private final Context context;
        private int iconType;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public QMUITipDialog create(boolean cancelable) {
            QMUITipDialog dialog = new QMUITipDialog(context);
            int padding = QMUIDisplayHelper.dp2px(context, 16);
            // This is a plain dialog background, whereas QMUI draws a dark rounded box with white
            // text.
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER_HORIZONTAL);
            content.setPadding(padding, padding, padding, padding);
            // Only the loading icon is drawn. QMUI's success, fail and info icon types show
            // nothing here.
            if (iconType == ICON_TYPE_LOADING) {
                content.addView(new ProgressBar(context));
            }
            if (tipWord != null) {
                TextView tipView = new TextView(context);
                tipView.setText(tipWord);
                tipView.setGravity(Gravity.CENTER);
                content.addView(tipView);
            }
            dialog.setContentView(content);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }
    }
}
