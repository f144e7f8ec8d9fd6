/** Stand-in for QMUI 1.x's INotchInsetConsumer: a view told that notch insets may have changed. */
package com.qmuiteam.qmui.widget;

public interface INotchInsetConsumer {

    /** True when the view handled it and its children need not be told. */
    boolean notifyInsetMaybeChanged();
}
