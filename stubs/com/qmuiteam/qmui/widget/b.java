/** Stand-in for QMUI 1.x's IWindowInsetLayout (shortened name b): a layout that applies window insets itself. */
package com.qmuiteam.qmui.widget;

import android.graphics.Rect;

public interface b {

    /** applySystemWindowInsets19; true when the insets were consumed. */
    boolean a(Rect insets);

    /** applySystemWindowInsets21 with a WindowInsetsCompat or WindowInsets; true when consumed. */
    boolean a(Object insets);
}
