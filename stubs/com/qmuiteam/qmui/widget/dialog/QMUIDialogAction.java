/** Stand-in for QMUI 1.x's QMUIDialogAction with its ActionListener: one dialog button. */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

public class QMUIDialogAction {

    static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEGATIVE = 2;

    private final int iconRes;
    private final int textRes;
    private final int prop;
    private final ActionListener listener;

    QMUIDialogAction(int iconRes, int textRes, int prop, ActionListener listener) {
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.prop = prop;
        this.listener = listener;
    }

    Button buildView(Context context, final QMUIDialog dialog, final int index) {
        Button button = new Button(context);
        button.setText(textRes);
        button.setAllCaps(false);
        button.setBackgroundColor(Color.TRANSPARENT);
        if (iconRes != 0) {
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        if (prop == ACTION_PROP_NEGATIVE) {
            // This is a fixed red, whereas QMUI takes the negative text color from the dialog
            // theme.
            button.setTextColor(Color.rgb(0xFA, 0x3A, 0x3A));
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog, index);
                }
            }
        });
        return button;
    }

    public interface ActionListener {
        /** Called with the dialog and the action's index. */
        void onClick(QMUIDialog dialog, int index);
    }
}
