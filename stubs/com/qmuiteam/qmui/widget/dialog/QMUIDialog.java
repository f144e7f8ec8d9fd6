/** Stand-in for QMUI 1.x's QMUIDialog: the dialog the builders create (its shortened name is a). */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;

public class QMUIDialog extends a {

    QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Real-name face of a.a_2: setTitle, setMessage, addAction, and create as a(int). */
    public static class MessageDialogBuilder extends a.a_2 {

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setTitle(int titleRes) {
            b(titleRes);
            return this;
        }

        public MessageDialogBuilder setMessage(int messageRes) {
            c(messageRes);
            return this;
        }

        public MessageDialogBuilder addAction(int textRes, QMUIDialogAction.ActionListener listener) {
            a(textRes, listener);
            return this;
        }

        /** create */
        @Override
        public QMUIDialog a(int themeResId) {
            return (QMUIDialog) super.a(themeResId);
        }
    }
}
