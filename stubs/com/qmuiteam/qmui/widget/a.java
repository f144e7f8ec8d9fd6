/** Stand-in for QMUI 1.x's INotchInsetConsumer (shortened name a): a view told that notch insets may have changed. */
package com.qmuiteam.qmui.widget;

public interface a {

    /** notifyInsetMaybeChanged; true when the view handled it and its children need not be told. */
    boolean a();
}
