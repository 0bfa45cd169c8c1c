/*
 * Dialog fragment that draws edge to edge and keeps its content clear of the status bar and soft
 * keyboard. onViewCreated pads the root view by the status bar height and turns off decor fitting
 * on the dialog window. While the fragment is resumed, a KeyboardLayoutListener on the view tree
 * updates the bottom padding and keyboardVisible on each layout pass.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.WindowCompat;

public class KeyboardAwareDialogFragment extends DialogFragment {
    public static final int DEFAULT_STYLE_FLAG = 0;

    /**
     * Written only by the layout listener; starts false.
     */
    public boolean keyboardVisible = false;

    /**
     * One instance for the fragment's lifetime, so the removal in onPause matches the object added
     * in onResume.
     */
    public final KeyboardLayoutListener layoutListener = new KeyboardLayoutListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, plus.adaptive.goatchat.R.style.Theme_BrideLin_Dialog);
    }

    @Override
    public final void onPause() {
        super.onPause();
        ViewTreeObserver viewTreeObserver = null;
        View view = getView();
        if (view != null) {
            viewTreeObserver = view.getViewTreeObserver();
        }
        if(viewTreeObserver != null) {
            // The listener is detached while paused, so it never runs against a fragment that is
            // not resumed.
            viewTreeObserver.removeOnGlobalLayoutListener(this.layoutListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ViewTreeObserver viewTreeObserver = null;
        View view = getView();
        if (view != null) {
            viewTreeObserver = view.getViewTreeObserver();
        }
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(this.layoutListener);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        int statusBarHeight = getStatusBarHeight();
        view.setPadding(0, statusBarHeight, 0, 0);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowCompat.setDecorFitsSystemWindows(window, false);
            }
        }
    }

    /**
     * Uses the top edge of the activity window's visible frame as the status bar height; returns 0
     * when there is no activity or window.
     */
    public final int getStatusBarHeight() {
        int statusBarHeight = 0;
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View rootView = window.getDecorView();
                if (rootView != null) {
                    Rect rect = new Rect();
                    rootView.getWindowVisibleDisplayFrame(rect);
                    statusBarHeight = rect.top;
                }
            }
        }
        return statusBarHeight;
    }
}
