/** Stand-in for QMUI 1.x's QMUIDialogAction (shortened name b); its ActionListener is also a b.b_2. */
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction extends b {

    QMUIDialogAction(int iconRes, int textRes, int prop, b.b_2 listener) {
        super(iconRes, textRes, prop, listener);
    }

    public interface ActionListener extends b.b_2 {

        void onClick(QMUIDialog dialog, int index);

        /** The builders only create QMUIDialogs, so the cast holds. */
        @Override
        default void a(a dialog, int index) {
            onClick((QMUIDialog) dialog, index);
        }
    }
}
