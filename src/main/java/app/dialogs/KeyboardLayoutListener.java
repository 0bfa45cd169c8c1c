/*
 * Pads a KeyboardAwareDialogFragment's root view from the bottom. On every layout pass, it
 * computes how far the view's height extends past the bottom of the visible window frame. It
 * applies that amount as bottom padding, keeping the status bar height on top, and sets
 * keyboardVisible when the gap exceeds 15% of the view height.
 */
package app.dialogs;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Layout listener to detect soft keyboard show/hide and adjust padding.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardAwareDialogFragment fragment;

    public KeyboardLayoutListener(KeyboardAwareDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        KeyboardAwareDialogFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View rootView = this$0.getView();
        if (rootView != null) {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);

            int rootViewHeight = rootView.getHeight();
            // Example: a view 2000 tall with frame top 80 and height 1100 gives 2000 - 1180 = 820
            // px of padding, above 300, so keyboardVisible becomes true; negative gaps clamp to 0.
            int heightDiff = rootViewHeight - (rect.height() + rect.top);
            int safeHeightDiff = Math.max(0, heightDiff);

            View view = this$0.getView();
            if (view != null) {
                view.setPadding(0, this$0.getStatusBarHeight(), 0, safeHeightDiff);
            }

            if (safeHeightDiff > rootViewHeight * 0.15f) {
                if (!this$0.keyboardVisible) {
                    this$0.keyboardVisible = true;
                }
            } else {
                if (this$0.keyboardVisible) {
                    this$0.keyboardVisible = false;
                }
            }
        }
    }
}
