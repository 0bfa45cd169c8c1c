/*
 * Global-layout callback that tracks whether the soft keyboard is open for a BaseFragment. On each
 * layout pass, it measures how much of the screen height the visible window frame leaves out. It
 * flips the fragment's keyboardVisible flag and calls onKeyboardShown or onKeyboardHidden only
 * when the state changes.
 */
package app.dialogs;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ImeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseFragment fragment;

    public ImeLayoutListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        BaseFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        View view = this$0.getView();
        if (view != null) {
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);

            int screenHeight = view.getResources().getDisplayMetrics().heightPixels;
            // Example: a 2000 px screen with a 1200 px visible frame gives 800, above 300, so the
            // keyboard counts as shown.
            int keypadHeight = screenHeight - rect.height();

            // The keyboard counts as shown once it covers more than 15% of the screen height
            if (keypadHeight > screenHeight * 0.15f) {
                if (!this$0.keyboardVisible) {
                    this$0.keyboardVisible = true;
                    this$0.onKeyboardShown();
                }
            } else {
                if (this$0.keyboardVisible) {
                    this$0.keyboardVisible = false;
                    this$0.onKeyboardHidden();
                }
            }
        }
    }
}
