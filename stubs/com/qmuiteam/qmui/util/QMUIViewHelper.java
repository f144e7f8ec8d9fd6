/** Stand-in for QMUI 1.x's QMUIViewHelper: padding helpers. */
package com.qmuiteam.qmui.util;

import android.view.View;

public final class QMUIViewHelper {

    private QMUIViewHelper() {
    }

    public static void setPaddingBottom(View view, int value) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), value);
    }
}
