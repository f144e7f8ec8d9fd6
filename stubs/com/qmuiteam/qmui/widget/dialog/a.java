/**
 * Stand-in for QMUI 1.x's QMUIDialog under its shortened name a (QMUIDialog extends it), with
 * a_2 = QMUIDialog.MessageDialogBuilder. Every dialog the builders create is a QMUIDialog.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a extends Dialog {

    a(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** MessageDialogBuilder: a title, a message and action buttons. */
    public static class a_2 extends c_2<a_2> {

        private CharSequence message;

        public a_2(Context context) {
            super(context);
        }

        /** setMessage */
        public a_2 a(CharSequence message) {
            this.message = message;
            return this;
        }

        /** setMessage */
        public a_2 c(int messageRes) {
            return a(getContext().getText(messageRes));
        }

        @Override
        void addContent(LinearLayout content) {
            if (message != null) {
                TextView messageView = new TextView(getContext());
                messageView.setText(message);
                content.addView(messageView);
            }
        }
    }
}
