/**
 * Stand-in for QMUI 1.x's QMUIDialog, with its MessageDialogBuilder. Every dialog the builders
 * create is a QMUIDialog.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUIDialog extends Dialog {

    QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** MessageDialogBuilder: a title, a message and action buttons. */
    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {

        private CharSequence message;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder setMessage(int messageRes) {
            return setMessage(getContext().getText(messageRes));
        }

        @Override
        void addContent(LinearLayout content) {
            if (message != null) {
                // This is a plain TextView. QMUI styles the message from its theme and puts it in
                // a scroll view.
                TextView messageView = new TextView(getContext());
                messageView.setText(message);
                content.addView(messageView);
            }
        }
    }
}
