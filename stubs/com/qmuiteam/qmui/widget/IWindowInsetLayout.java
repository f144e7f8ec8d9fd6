/** Stand-in for QMUI 1.x's IWindowInsetLayout: a layout that applies window insets itself. */
package com.qmuiteam.qmui.widget;

import android.graphics.Rect;

public interface IWindowInsetLayout {

    /** True when the insets were consumed. */
    boolean applySystemWindowInsets19(Rect insets);

    /** With a WindowInsetsCompat or WindowInsets; true when consumed. */
    boolean applySystemWindowInsets21(Object insets);
}
