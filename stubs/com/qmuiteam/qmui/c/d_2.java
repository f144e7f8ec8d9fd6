/** Stand-in for QMUI 1.x's QMUIDisplayHelper (shortened name d_2): dp to pixels. */
package com.qmuiteam.qmui.c;

import android.content.Context;

public final class d_2 {

    private d_2() {
    }

    /** dp2px */
    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
