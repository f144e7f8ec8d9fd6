/** Stand-in for QMUI 1.x's QMUIViewHelper (shortened name k): padding helpers. */
package com.qmuiteam.qmui.c;

import android.view.View;

public final class k {

    private k() {
    }

    /** setPaddingBottom */
    public static void b(View view, int value) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), value);
    }
}
