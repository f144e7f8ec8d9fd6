/*
 * Installs an inset listener on a root view that hands window insets to a weakly held
 * IWindowInsetLayout, and gives that consumer default routines, one per API level, that share the
 * insets out among the root's children. The constructor chooses between the framework listener and
 * the support-library listener by QMUINotchHelper.isNotchOfficialSupport(), and
 * defaultApplySystemWindowInsets makes the same choice, so the insets object a caller passes must
 * match the listener that was installed. Each routine first moves a keyboard-sized bottom inset
 * into the root's bottom padding. It then skips children that neither fit system windows nor
 * handle insets, trims each remaining child's own copy of the inset by its gravity, and pads,
 * recurses into or dispatches to that child. The API 28 routine also counts its nesting in
 * mDispatchDepth, so the notch walk runs once per outer dispatch.
 */
package com.qmuiteam.qmui.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.INotchInsetConsumer;
import com.qmuiteam.qmui.widget.IWindowInsetLayout;

import java.lang.ref.WeakReference;

/**
 * Spreads window insets from a root view down to its children, moving a keyboard-sized bottom
 * inset into the bottom padding set through QMUIViewHelper instead of child padding.
 */
public class QMUIWindowInsetHelper {

    /**
     * Held weakly so this helper does not keep the inset consumer alive after its view goes away.
     */
    private final WeakReference<IWindowInsetLayout> mWindowInsetLayoutWR;
    // Bottom insets at least this large are treated as the soft keyboard
    private final int mKeyboardHeightThreshold;
    /**
     * Nesting depth of the API 28 dispatch; the child walk in dispatchNotchInsetChange runs only on
     * the outermost call, when it equals 1.
     */
    private int mDispatchDepth = 0;

    /**
     * root receives the listener, while consumer is referenced only weakly; once the consumer is
     * collected, both listeners return the insets unconsumed.
     */
    public QMUIWindowInsetHelper(ViewGroup root, IWindowInsetLayout consumer) {
        mWindowInsetLayoutWR = new WeakReference<>(consumer);
        // 100 dp converted to pixels for this device's density. At density 3 this is about 300 px,
        // so a bottom inset of 300 px or more is taken as the keyboard.
        mKeyboardHeightThreshold = QMUIDisplayHelper.dp2px(root.getContext(), 100);
        // On the QMUINotchHelper.isNotchOfficialSupport() path the framework listener is used
        // directly; otherwise the support-library listener is installed.
        if (QMUINotchHelper.isNotchOfficialSupport()) {
            setOnApplyWindowInsetsListener28(root);
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(root, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
                    // The consumer is asked only on API 21 and above; below that the insets pass
                    // through unchanged.
                    if (Build.VERSION.SDK_INT >= 21 && mWindowInsetLayoutWR.get() != null && mWindowInsetLayoutWR.get().applySystemWindowInsets21(windowInsetsCompat)) {
                        // Returning consumed insets keeps the framework from passing the same
                        // system insets on to the root's children, which the consumer has already
                        // served.
                        return windowInsetsCompat.consumeSystemWindowInsets();
                    }
                    // Unconsumed insets continue to the children through the framework's normal
                    // dispatch.
                    return windowInsetsCompat;
                }
            });
        }
    }

    /**
     * Walks the tree depth first and stops at the first INotchInsetConsumer whose
     * notifyInsetMaybeChanged() returns true; the return value is discarded.
     */
    private void dispatchNotchInsetChange(View root) {
        // Returning true skips only this view's own children; its siblings and the rest of the
        // tree are still walked. A consumer that returns false has its children walked like any
        // other group.
        if (root instanceof INotchInsetConsumer && ((INotchInsetConsumer) root).notifyInsetMaybeChanged()) return;

        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                dispatchNotchInsetChange(group.getChildAt(i));
            }
        }
    }

    @TargetApi(28)
    private void setOnApplyWindowInsetsListener28(ViewGroup root) {
        // The framework WindowInsets type is used here because the cutout calls below are made on
        // it.
        root.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
                // When consumed, the display cutout is consumed as well so no child receives it a
                // second time.
                if(mWindowInsetLayoutWR.get() != null && mWindowInsetLayoutWR.get().applySystemWindowInsets21(windowInsets)) {
                    WindowInsets newInsets = windowInsets.consumeSystemWindowInsets();
                    // getDisplayCutout is null when the window has no cutout, and then there is
                    // nothing more to consume.
                    return (newInsets.getDisplayCutout() != null) ?
                            newInsets.consumeDisplayCutout() :
                            newInsets;
                }
                return windowInsets;
            }
        });
    }

    /**
     * These children take insets themselves instead of receiving padding.
     */
    public static boolean isHandleContainer(View child) {
        return child instanceof IWindowInsetLayout || child instanceof CoordinatorLayout;
    }

    @TargetApi(19)
    public static boolean jumpDispatch(View child) {
        // True means every dispatch routine below skips the child. A CoordinatorLayout or
        // IWindowInsetLayout child is always visited, even when its fitsSystemWindows is false.
        return !child.getFitsSystemWindows() && !isHandleContainer(child);
    }

    /**
     * Zeroes the sides of inset that a non-full-size child does not touch, given its gravity. For
     * example, a wrap-content child with LEFT gravity gets right = 0. Children with MATCH_PARENT
     * or centre gravity keep both sides.
     */
    @SuppressLint("RtlHardcoded")
    public void computeInsetsWithGravity(View child, Rect inset) {
        // params is read without a null check, so the child must already have layout params, as
        // every child added to a ViewGroup does.
        ViewGroup.LayoutParams params = child.getLayoutParams();

        // Only FrameLayout params carry gravity; any other layout falls back to the default below.
        int gravity = (params instanceof FrameLayout.LayoutParams) ?
                ((FrameLayout.LayoutParams) params).gravity :
                -1;

        // No gravity set on this child; default to top-left
        if (gravity == -1) gravity = Gravity.TOP | Gravity.LEFT;

        // A MATCH_PARENT width spans both sides, so both horizontal insets stay.
        if (params.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            int hgrav = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            // CENTER_HORIZONTAL and FILL_HORIZONTAL match neither case and keep both sides. The
            // default TOP|LEFT gives hgrav LEFT, so inset.right becomes 0.
            switch (hgrav) {
                case Gravity.LEFT:
                    inset.right = 0;
                    break;
                case Gravity.RIGHT:
                    inset.left = 0;
                    break;
            }
        }

        if (params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            int vgrav = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            // Example: with a wrap-content height and BOTTOM gravity, an inset of left 0, top 60,
            // right 0, bottom 120 becomes 0, 0, 0, 120, because only the bottom edge touches the
            // window's edge.
            switch (vgrav) {
                case Gravity.TOP:
                    inset.bottom = 0;
                    break;
                case Gravity.BOTTOM:
                    inset.top = 0;
                    break;
            }
        }
    }

    /**
     * Pre-API-21 path: the inset arrives as a Rect, and each child's share is applied as padding
     * or passed down. Returns true when any handler child consumed.
     */
    @TargetApi(19)
    public boolean defaultApplySystemWindowInsets19(ViewGroup viewGroup, Rect inset) {
        // Keyboard height goes to the bottom padding (QMUIViewHelper) and is removed from the inset
        // so children do not pad for it; below the threshold, that padding is reset to 0.
        if (inset.bottom >= mKeyboardHeightThreshold) {
            QMUIViewHelper.setPaddingBottom(viewGroup, inset.bottom);
            // inset is changed in place, so after this call the caller's Rect no longer holds the
            // keyboard height.
            inset.bottom = 0;
        } else {
            QMUIViewHelper.setPaddingBottom(viewGroup, 0);
        }

        boolean isChildConsumed = false;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);

            if (jumpDispatch(childView)) continue;

            // Copied so one child's gravity trimming does not change the inset seen by its
            // siblings.
            Rect childInset = new Rect(inset);
            computeInsetsWithGravity(childView, childInset);

            if (isHandleContainer(childView)) {
                if (childView instanceof IWindowInsetLayout) {
                    // The call comes before the OR so that every child is offered the inset even
                    // after one has consumed it.
                    isChildConsumed = ((IWindowInsetLayout) childView).applySystemWindowInsets19(childInset) || isChildConsumed;
                } else {
                    // A CoordinatorLayout child is handled by recursing with its own trimmed
                    // inset. It gets its own keyboard check, and its children are padded in turn.
                    isChildConsumed = defaultApplySystemWindowInsets19((ViewGroup) childView, childInset) || isChildConsumed;
                }
            } else {
                // setPadding replaces the child's padding on all four sides, including any padding
                // it had from its layout XML.
                childView.setPadding(childInset.left, childInset.top, childInset.right, childInset.bottom);
            }
        }
        return isChildConsumed;
    }


    /**
     * Returns false at once when there are no system window insets, leaving the padding untouched.
     */
    @TargetApi(21)
    public boolean defaultApplySystemWindowInsets21(ViewGroup viewGroup, WindowInsetsCompat insets) {
        if (!insets.hasSystemWindowInsets()) return false;
        boolean keyboardOpen = false;
        // The insets object is never changed here; keyboardOpen carries the keyboard decision into
        // the loop instead.
        if (insets.getSystemWindowInsetBottom() >= mKeyboardHeightThreshold) {
            keyboardOpen = true;
            QMUIViewHelper.setPaddingBottom(viewGroup, insets.getSystemWindowInsetBottom());
        } else {
            QMUIViewHelper.setPaddingBottom(viewGroup, 0);
        }

        boolean isChildConsumed = false;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);

            if (jumpDispatch(childView)) continue;

            int cutoutLeftInset = 0;
            int cutoutRightInset = 0;
            // In landscape, when QMUINotchHelper.hasNotch reports a cutout, each side uses whichever
            // is larger, the system inset or the cutout size.
            if (QMUINotchHelper.hasNotch(viewGroup) && viewGroup.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Example: a system left inset of 0 and a safe left inset of 80 px give
                // cutoutLeftInset 80.
                cutoutLeftInset = Math.max(insets.getSystemWindowInsetLeft(), QMUINotchHelper.getSafeInsetLeft(viewGroup));
                cutoutRightInset = Math.max(insets.getSystemWindowInsetRight(), QMUINotchHelper.getSafeInsetRight(viewGroup));
            } else {
                cutoutLeftInset = insets.getSystemWindowInsetLeft();
                cutoutRightInset = insets.getSystemWindowInsetRight();
            }

            // With the keyboard open the bottom is 0, because the padding already holds that height.
            Rect childInset = new Rect(cutoutLeftInset,
                    insets.getSystemWindowInsetTop(),
                    cutoutRightInset,
                    keyboardOpen ? 0 : insets.getSystemWindowInsetBottom());

            computeInsetsWithGravity(childView, childInset);

            // replaceSystemWindowInsets returns a new insets object for this child, so insets
            // keeps its original values for the next sibling.
            WindowInsetsCompat compat = ViewCompat.dispatchApplyWindowInsets(childView, insets.replaceSystemWindowInsets(childInset));

            // Short-circuits, but only after dispatch, so every child still receives insets.
            isChildConsumed = isChildConsumed || (compat != null && compat.isConsumed());
        }
        // True if any child reported its insets consumed. False when every child was skipped or
        // none consumed.
        return isChildConsumed;
    }


    @TargetApi(28)
    public boolean defaultApplySystemWindowInsets28(ViewGroup viewGroup, WindowInsets insets) {
        // Every return path must decrement mDispatchDepth again, or later calls would skip the
        // child walk.
        mDispatchDepth++;

        // The notch walk runs before any child receives its insets, so notch consumers see the
        // change first.
        if (QMUINotchHelper.isNotchOfficialSupport()) {
            // A nested call on this same helper finds the depth above 1 and skips the walk,
            // because the outermost call has already walked the whole tree.
            if (mDispatchDepth == 1) {
                dispatchNotchInsetChange(viewGroup);
            }

            // On this path the cutout is consumed before children see it, so the left and right
            // insets below are system insets only.
            insets = insets.consumeDisplayCutout();
        }

        if(!insets.hasSystemWindowInsets()) {
            mDispatchDepth--;
            return false;
        }

        boolean keyboardOpen = false;
        if (insets.getSystemWindowInsetBottom() >= mKeyboardHeightThreshold) {
            keyboardOpen = true;
            QMUIViewHelper.setPaddingBottom(viewGroup, insets.getSystemWindowInsetBottom());
        } else {
            QMUIViewHelper.setPaddingBottom(viewGroup, 0);
        }

        boolean isChildConsumed = false;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);

            if (jumpDispatch(childView)) continue;

            int cutoutLeftInset = insets.getSystemWindowInsetLeft();
            int cutoutRightInset = insets.getSystemWindowInsetRight();

            Rect childInset = new Rect(cutoutLeftInset,
                    insets.getSystemWindowInsetTop(),
                    cutoutRightInset,
                    keyboardOpen ? 0 : insets.getSystemWindowInsetBottom());

            computeInsetsWithGravity(childView, childInset);

            WindowInsets childInsets = childView.dispatchApplyWindowInsets(insets.replaceSystemWindowInsets(childInset));
            isChildConsumed = isChildConsumed || childInsets.isConsumed();
        }

        // Reached only after the loop; the early return above makes its own decrement.
        mDispatchDepth--;

        return isChildConsumed;
    }

    @TargetApi(21)
    public boolean defaultApplySystemWindowInsets(ViewGroup view, Object insets) {
        // This is the same test the constructor uses. On this path the object must be a
        // WindowInsets, and otherwise a WindowInsetsCompat, or the cast throws ClassCastException.
        if (QMUINotchHelper.isNotchOfficialSupport()) {
            return defaultApplySystemWindowInsets28(view, (WindowInsets) insets);
        } else {
            return defaultApplySystemWindowInsets21(view, (WindowInsetsCompat) insets);
        }
    }
}
